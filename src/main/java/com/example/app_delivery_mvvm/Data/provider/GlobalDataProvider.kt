/*
 * Keeps app-wide formatters and mutable values in one singleton: timestamp, time and compact-key
 * date patterns, an amount format, the delivery person's latest coordinates and the printer
 * choices. calculateTimeDifference reads two times in formatterHour's pattern. bitmapsToBase64Json
 * packs photos for sending as JSON.
 */
package com.example.app_delivery_mvvm.Data.provider

import android.graphics.Bitmap
import android.util.Base64
import com.example.app_delivery_mvvm.common.data.PrinterConfig
import org.json.JSONArray
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

/** Formats and values shared across the app: dates, amounts, the delivery person's last position, the printers. */
object GlobalDataProvider {

    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    val formatterHour = SimpleDateFormat("HH:mm:ss", Locale.US)
    val formatterKey = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US)
    /**
     * Grouping plus two decimals with US symbols: 1234.5 becomes 1,234.50.
     */
    val continueDecimalFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))

    var deliveryLatitud: String = ""
    var deliveryLongitud: String = ""

    val printersData = listOf(PrinterConfig("2connet", "2Connet", "2 pulgadas"))

    /** Time between two formatterHour readings, as HH:mm:ss. */
    fun calculateTimeDifference(start: String, end: String): String {
        // A span across midnight comes out negative, so one day is added: 23:59:50 to 00:00:10
        // gives -86380 + 86400 = 20 s, printed 00:00:20.
        val seconds = ((formatterHour.parse(end)!!.time - formatterHour.parse(start)!!.time) / 1000).let {
            if (it < 0) it + 24 * 60 * 60 else it
        }
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** The images as a JSON array of base64 JPEGs. */
    fun bitmapsToBase64Json(bitmaps: MutableList<Bitmap>): JSONArray {
        val json = JSONArray()
        bitmaps.forEach {
            val out = ByteArrayOutputStream()
            // JPEG at quality 80; NO_WRAP keeps each base64 string free of line breaks.
            it.compress(Bitmap.CompressFormat.JPEG, 80, out)
            json.put(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
        }
        return json
    }
}
