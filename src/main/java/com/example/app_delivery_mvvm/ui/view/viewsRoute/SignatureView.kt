/*
 * Draws a black 5-pixel line that follows the finger, keeping every stroke in one Path until
 * clear() resets it; toBase64 renders that path on a white bitmap the size of the view.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import java.io.ByteArrayOutputStream

/** The client's signature drawn with the finger; kept as a base64 PNG (firma). */
class SignatureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val path = Path()
    private val paint = Paint().apply { color = Color.BLACK; style = Paint.Style.STROKE; strokeWidth = 5f; isAntiAlias = true }

    override fun onDraw(canvas: Canvas) = canvas.drawPath(path, paint)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A down starts a new stroke; every other action, up and cancel included, extends the
        // current one to the event's latest point.
        if (event.action == MotionEvent.ACTION_DOWN) path.moveTo(event.x, event.y) else path.lineTo(event.x, event.y)
        invalidate()
        // Consuming the down event keeps the rest of the gesture coming to this view.
        return true
    }

    fun clear() {
        path.reset()
        invalidate()
    }

    fun toBase64(): String {
        // Width and height are clamped to 1 because createBitmap rejects zero, e.g. before layout,
        // which gives a 1x1 image.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The white fill makes the background opaque instead of transparent in the PNG.
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawPath(path, paint) }
        val out = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // NO_WRAP keeps the whole string on one line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
