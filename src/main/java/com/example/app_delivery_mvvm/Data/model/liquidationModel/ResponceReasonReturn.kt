/*
 * Holds a result flag, a message, two counts and a nullable list of ReasonReturnModel entries.
 */
package com.example.app_delivery_mvvm.Data.model.liquidationModel

data class ResponceReasonReturn(
    val success: Boolean,
    val message: String,
    val countAll: Int,
    val pageRegisterCount: Int,
    val data: List<ReasonReturnModel>?
)
