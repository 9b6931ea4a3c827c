package com.evvetor.rpp.savoirlib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose context menu carries the adapter position (and item id) of the row that
 * opened it, as a RecyclerContextMenuInfo. The menu opens when a row, or a view inside it, asks
 * for it (long press or Activity.openContextMenu) and the list is registered for a context menu.
 */
public class ContextMenuRecyclerView extends RecyclerView {

    /**
     * Set in showContextMenuForChild just before the menu is built. Null when the request came
     * from outside a row.
     */
    private RecyclerContextMenuInfo contextMenuInfo;

    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // originalView may be a view nested in a row: the row is the direct child holding it.
        View ligne = findContainingItemView(originalView);
        // Null when originalView is not inside a row. The position is NO_POSITION before layout or
        // while the row is being removed.
        int position = (ligne == null) ? NO_POSITION : getChildAdapterPosition(ligne);
        if (position != NO_POSITION) {
            // getItemId gives RecyclerView.NO_ID unless the adapter overrides it.
            contextMenuInfo = new RecyclerContextMenuInfo(position, getAdapter().getItemId(position));
        } else {
            // Cleared so a menu opened outside any row does not carry the position of the previous
            // row.
            contextMenuInfo = null;
        }
        // Runs after contextMenuInfo is set, because the menu is created during this call and
        // reads getContextMenuInfo.
        return super.showContextMenuForChild(originalView);
    }

    public static class RecyclerContextMenuInfo implements ContextMenu.ContextMenuInfo {

        public final int position;
        public final long id;

        public RecyclerContextMenuInfo(int position, long id) {
            this.position = position;
            this.id = id;
        }
    }
}
