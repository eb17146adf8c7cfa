/*
 * Carries one page of CxcInvoiceModel entries with its counts and page number; both message and
 * data may be null.
 */
package com.example.app_delivery_mvvm.Data.model.liquidationModel

data class ResponseCxcByClientModel(
    val success: Boolean,
    val message: String?,
    val countAll: Int,
    val pageRegisterCount: Int,
    val pageNumber: Int,
    val data: List<CxcInvoiceModel>?
)
