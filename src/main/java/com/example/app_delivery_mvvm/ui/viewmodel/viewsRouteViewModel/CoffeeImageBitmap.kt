/*
 * Wraps a Bitmap so that escpos-coffee reads width, height and pixels straight from it.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import android.graphics.Bitmap
import com.github.anastaciocintra.escpos.image.CoffeeImage

/** An Android Bitmap as the image escpos-coffee rasterises for the printer. */
class CoffeeImageBitmap(private val bitmap: Bitmap) : CoffeeImage {
    override fun getWidth(): Int = bitmap.width
    override fun getHeight(): Int = bitmap.height
    /**
     * Each crop becomes a new wrapped Bitmap; createBitmap throws if the region extends past the
     * source.
     */
    override fun getSubimage(x: Int, y: Int, w: Int, h: Int): CoffeeImage =
        CoffeeImageBitmap(Bitmap.createBitmap(bitmap, x, y, w, h))
    override fun getRGB(x: Int, y: Int): Int = bitmap.getPixel(x, y)
}
