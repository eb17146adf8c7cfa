package com.example.app_delivery_mvvm.ui.view.viewsRoute

import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain

/** Tap on a document of the client's list. */
interface OnDocumentClickListener {
    fun onDocumentClick(invoice: InvoiceDomain)
}
