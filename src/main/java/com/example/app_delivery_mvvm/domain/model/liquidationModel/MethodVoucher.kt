package com.example.app_delivery_mvvm.domain.model.liquidationModel

/** How a receipt is paid; stored as JSON in the receipt's metodosPago. */
data class MethodVoucher(
    val efectivo: PaymentAmount = PaymentAmount(),
    val cheque: PaymentAmount = PaymentAmount(),
    val transferencia: PaymentAmount = PaymentAmount(),
    var addedFromMobileApp: Boolean = false
)

/** One way of paying: a cheque also carries its bank, number and date, a transfer its bank account and date. */
data class PaymentAmount(val monto: Double = 0.0, val banco: String? = null, val numero: String? = null, val cuenta: String? = null, val fecha: String? = null)
