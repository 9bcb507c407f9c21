/*
 * Binds ItemDrawer entries to rows of the layout whose id is passed to the constructor, each row
 * showing a title and an icon resource. getView reuses a recycled row when given one and inflates
 * a new one otherwise.
 */
package com.weltavo.eleccionesgt.listVieww;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavo.eleccionesgt.R;

import java.util.List;

public class DrawerAdapterLV extends ArrayAdapter<ItemDrawer> {

    private Context mContext;
    private Activity mActivity;
    private int id;
    private List<ItemDrawer> items;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     */
    public DrawerAdapterLV(Context context, int textViewResourceId, List<ItemDrawer> objects) {
        super(context, textViewResourceId, objects);
        mContext = context;
        mActivity = (Activity) context;
        id = textViewResourceId;
        items = objects;

    }

    /**
     * Reads straight from the list passed to the constructor.
     */
    public ItemDrawer getItem(int i) {
        return items.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating against parent without attaching applies the parent's layout parameters to
            // the row. The ListView attaches the row itself.
            v = vi.inflate(id, parent, false);
        }
        final ItemDrawer o = items.get(position);

        TextView itemTitle = (TextView) v.findViewById(R.id.textViewDrawerItemTitle);
        ImageView itemIcon = (ImageView) v.findViewById(R.id.imageViewDrawerItemIcon);

        itemTitle.setText(o.getItemTitle());
        itemIcon.setImageResource(o.getItemIcon());

        return v;
    }


}
