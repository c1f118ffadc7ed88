/*
 * A LinearLayout whose only content is the inflated table-row background layout. Each of its three
 * constructors inflates that layout attached to this view, so the layout's views become its
 * children. It keeps no references and adds no methods of its own.
 */
package com.jalnero.hitzee.views.lobbyarea.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;

public class TableRowBackgroundView extends LinearLayout {

    public TableRowBackgroundView(Context context) {
        super(context);
        inflate();
    }

    public TableRowBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public TableRowBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.table_row_background, this, true);
    }

}
