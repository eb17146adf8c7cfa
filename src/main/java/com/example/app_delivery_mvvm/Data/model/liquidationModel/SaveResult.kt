/*
 * Holds the outcome of a save as counts and an item list, which Gson fills from the data_list key.
 */
package com.example.app_delivery_mvvm.Data.model.liquidationModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so SaveResult() builds an unsuccessful result with zero counts
 * and null fields.
 */
data class SaveResult(
    val success: Boolean = false,
    val message: String? = null,
    val totalCount: Int = 0,
    val totalSave: Int = 0,
    val totalDetailCount: Int = 0,
    @SerializedName("data_list") val dataList: List<SaveResultItem>? = null
)
