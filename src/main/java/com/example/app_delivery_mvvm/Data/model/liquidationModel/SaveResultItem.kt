package com.example.app_delivery_mvvm.Data.model.liquidationModel

/** A record the server confirms as held: deliveries by movSecuencia and idLiquidacion, returns and vouchers by uniqueId. */
data class SaveResultItem(val movSecuencia: Int?, val idLiquidacion: Int?, val uniqueId: String?)
