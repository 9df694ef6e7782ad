#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks the androidx AARs that Maven copied to target/aar and
# puts their classes into target/classes (those of the tests' AARs, in target/aar-test, into
# target/test-classes), packages the app's res/ with theirs into target/app.ap_ with Debian's aapt v1,
# writes their R classes, and tells Robolectric where the app's resources are.
# The committed src/main/java/app/sollator/in/R.java stays the app's R.
set -euo pipefail
root=$(pwd)
cd target
res=()
packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d classes -x 'META-INF/*'; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)")
    fi
done
for aar in aar-test/*.aar; do
    unzip -qo -p "$aar" classes.jar > "${aar%.aar}.jar"
    unzip -qo "${aar%.aar}.jar" -d test-classes -x 'META-INF/*'
done
mkdir -p generated-sources/r assets test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm generated-sources/r/app/sollator/in/R.java
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/target/assets
android_resource_apk=$root/target/app.ap_
android_custom_package=app.sollator.in
EOF
