/*
 * Holds an icon resource id and a title, set once in the constructor and read through the two
 * getters when a drawer row is drawn.
 */
package com.weltavo.eleccionesgt.listVieww;

/**
 * Drawer row model: an icon resource and a title.
 */
public class ItemDrawer {

    private int itemIcon;
    private String itemTitle;

    public ItemDrawer(int icon, String title) {
        this.itemIcon = icon;
        this.itemTitle = title;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemTitle() {
        return itemTitle;
    }
}
