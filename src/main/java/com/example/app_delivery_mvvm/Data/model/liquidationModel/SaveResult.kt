package com.example.app_delivery_mvvm.Data.model.liquidationModel

/**
 * Every field has a default, so SaveResult() means unsuccessful with zero counts.
 */
data class SaveResult(
    val success: Boolean = false,
    val message: String? = null,
    val totalCount: Int = 0,
    val totalSave: Int = 0,
    val totalDetailCount: Int = 0,
    val dataList: List<*>? = null
)
