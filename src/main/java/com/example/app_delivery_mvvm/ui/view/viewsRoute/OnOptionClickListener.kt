package com.example.app_delivery_mvvm.ui.view.viewsRoute

import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain

/** Tap on an option of a bottom sheet. */
interface OnOptionClickListener {
    fun onOptionClick(option: ItemOptionDomain)
}
