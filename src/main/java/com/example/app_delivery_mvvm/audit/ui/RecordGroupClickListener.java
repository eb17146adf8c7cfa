package com.example.app_delivery_mvvm.audit.ui;

import android.view.View;

/**
 * Sends a group row click to the adapter's GroupHolder handler chosen by kind, passing the group
 * captured at construction.
 */
public final class RecordGroupClickListener implements View.OnClickListener {
    public final int kind;
    public final RecordRow.Group group;
    public final RecordListAdapter adapter;

    public RecordGroupClickListener(RecordListAdapter adapter, RecordRow.Group group, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 select and toggle the group. Any other value sends it.
        switch (kind) {
            case 0:
                RecordListAdapter.GroupHolder.onSelectGroupClick(adapter, group, v);
                break;
            case 1:
                RecordListAdapter.GroupHolder.onToggleGroupClick(adapter, group, v);
                break;
            default:
                RecordListAdapter.GroupHolder.onSendGroupClick(adapter, group, v);
                break;
        }
    }
}
