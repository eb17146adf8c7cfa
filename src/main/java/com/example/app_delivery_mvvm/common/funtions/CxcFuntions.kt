package com.example.app_delivery_mvvm.common.funtions

import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** True when the receivable is due: its due date (factVence, yyyy-MM-dd…) is before today. */
fun verifyCxcInvoiceExpired(cxc: CxcInvoiceDomain): Boolean {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val due = format.parse(cxc.factVence.take(10)) ?: return false
    return due.before(format.parse(format.format(Date())))
}
