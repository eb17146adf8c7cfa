package com.example.app_delivery_mvvm.ui.interfaces

import android.view.View
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain

/** Long press on a document: its options menu anchored to the view. */
interface OnPopupMenuClickListener {
    fun onPopupMenuClick(invoice: InvoiceDomain, view: View)
}
