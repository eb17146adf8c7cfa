package com.example.app_delivery_mvvm.audit.ui;

import android.view.View;

import com.example.app_delivery_mvvm.audit.RecordStateEntity;

/**
 * Sends a single record row click to ItemHolder, with the entity captured at construction.
 */
public final class RecordItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecordStateEntity entity;
    public final RecordListAdapter adapter;

    public RecordItemClickListener(RecordListAdapter adapter, RecordStateEntity entity, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 sends the item. Every other value opens it.
        switch (kind) {
            case 0:
                RecordListAdapter.ItemHolder.onSendItemClick(adapter, entity, v);
                break;
            default:
                RecordListAdapter.ItemHolder.onOpenItemClick(adapter, entity, v);
                break;
        }
    }
}
