package com.example.app_delivery_mvvm.domain.model.liquidationModel

import android.graphics.drawable.Drawable

/** An option of a bottom sheet. */
data class ItemOptionDomain(
    val identificador: Int,
    val name: String,
    val icon: Drawable?,
    val color: Int,
    val colorText: Int,
    val isEnabled: Boolean
)
