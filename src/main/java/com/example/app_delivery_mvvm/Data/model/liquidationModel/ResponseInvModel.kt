package com.example.app_delivery_mvvm.Data.model.liquidationModel

/**
 * Unlike the other paged responses here, data is declared non-null.
 */
data class ResponseInvModel(
    val success: Boolean,
    val message: String?,
    val countAll: Int,
    val pageRegisterCount: Int,
    val pageNumber: Int,
    val data: List<InvoiceModel>
)
