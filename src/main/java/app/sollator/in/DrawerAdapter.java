/*
 * Fills each drawer row from drawer_item, pairing the title and icon found at the same index of
 * two parallel arrays. ArrayAdapter is given only the titles, so the row count comes from them,
 * and getView reads both arrays at each position.
 */
package app.sollator.in;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DrawerAdapter

        extends ArrayAdapter<String> {

    private Context context;
    private String[] menuTitles;
    /**
     * Drawable ids read at the same index as menuTitles. This array must be at least as long as
     * the titles, or indexing past its end throws.
     */
    private int[] menuIcons;

    public DrawerAdapter(

            Context context,
            String[] titles,
            int[] icons

    ) {

        super(

                context,
                R.layout.drawer_item,
                titles
        );

        this.context = context;

        this.menuTitles = titles;

        this.menuIcons = icons;

    }

    @Override
    public View getView(

            int position,
            View convertView,
            ViewGroup parent
    ) {

        // Reuses a recycled row when the list offers one; otherwise it inflates against parent
        // without attaching, so the list adds the row itself.
        if (convertView == null) {

            convertView =
                    LayoutInflater.from(context)
                            .inflate(

                                    R.layout.drawer_item,
                                    parent,
                                    false
                            );

        }

        ImageView icon =
                convertView.findViewById(
                        R.id.drawerIcon
                );

        TextView title =
                convertView.findViewById(
                        R.id.drawerTitle
                );

        icon.setImageResource(

                menuIcons[position]
        );

        title.setText(

                menuTitles[position]
        );

        return convertView;
    }

}
