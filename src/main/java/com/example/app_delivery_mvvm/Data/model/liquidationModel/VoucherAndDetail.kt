package com.example.app_delivery_mvvm.Data.model.liquidationModel

import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain

/** What is sent to the server for one receipt: its keys, header and lines. */
data class VoucherAndDetail(
    val uniqueId: String,
    val idLiquidacion: Int,
    val header: VoucherInvoicesDomain,
    val detail: List<VoucherDetailDomain>
)
