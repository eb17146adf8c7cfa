package com.example.app_delivery_mvvm.domain.model.liquidationModel

/** How a receipt is paid; stored as JSON in the receipt's metodosPago. */
data class MethodVoucher(
    val efectivo: PaymentAmount = PaymentAmount(),
    val cheque: PaymentAmount = PaymentAmount(),
    val transferencia: PaymentAmount = PaymentAmount(),
    var addedFromMobileApp: Boolean = false
)

data class PaymentAmount(val monto: Double = 0.0)
