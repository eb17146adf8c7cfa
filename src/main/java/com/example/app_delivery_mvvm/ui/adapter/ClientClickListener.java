package com.example.app_delivery_mvvm.ui.adapter;

import android.view.View;

/**
 * Routes a click on a client row to one of two adapter handlers, chosen by kind.
 */
public final class ClientClickListener implements View.OnClickListener {
    public final int kind;
    public final ClientListAdapter.ClientListViewHolder holder;
    public final ClientListAdapter adapter;

    public ClientClickListener(ClientListAdapter.ClientListViewHolder clientListViewHolder, ClientListAdapter clientListAdapter, int i) {
        this.kind = i;
        this.holder = clientListViewHolder;
        this.adapter = clientListAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is the item click. Every other value, negatives included, goes to the action
        // handler.
        switch (this.kind) {
            case 0:
                ClientListAdapter.onItemClick(this.holder, this.adapter, view);
                return;
            default:
                ClientListAdapter.onItemActionClick(this.holder, this.adapter, view);
                return;
        }
    }
}
