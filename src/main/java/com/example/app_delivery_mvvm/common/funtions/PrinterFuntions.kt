package com.example.app_delivery_mvvm.common.funtions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain

/** The text centred in [width] columns; a longer text is returned whole. */
fun centerText(text: String, width: Int): String =
    text.padStart(text.length + (width - text.length).coerceAtLeast(0) / 2).padEnd(width)

/** ITBIS of [cantidad] units of the line: added on top for "+" prices, none for "=" (tax included). */
fun totalDeliveryItbis(item: InvoiceDetailDomain, cantidad: Double): Double =
    if (item.itemMitbis.trim() == "+") item.itemPrecio * cantidad * item.itemItbisp / 100 else 0.0

/** The image a base64 text holds (the delivery's signature); null when the text is empty or no image. */
fun base64ToBitmap(base64: String): Bitmap? = try {
    Base64.decode(base64, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
} catch (e: IllegalArgumentException) {
    null
}
