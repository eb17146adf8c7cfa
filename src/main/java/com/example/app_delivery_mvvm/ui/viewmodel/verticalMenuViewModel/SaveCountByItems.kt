package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

/** How many records of one kind were sent (requestItem) and confirmed by the server (responceItem). */
data class ItemSave(var requestItem: Int, var responceItem: Int)

/** The sent and confirmed counts of each kind in one send; the liquidation closes only when they match. */
data class SaveCountByItems(
    val itemInvoice: ItemSave = ItemSave(0, 0),
    val itemReturn: ItemSave = ItemSave(0, 0),
    val itemVisit: ItemSave = ItemSave(0, 0),
    val itemVoucher: ItemSave = ItemSave(0, 0),
    val itemDelivery: ItemSave = ItemSave(0, 0)
)
