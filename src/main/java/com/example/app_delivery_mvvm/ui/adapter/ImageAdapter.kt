/*
 * Shows a list of bitmaps, one image per row, in the order given. The list is fixed when the
 * adapter is constructed, and nothing here replaces it, so the row count only changes if the
 * passed list itself changes.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R

class ImageAdapter(private val images: List<Bitmap>) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(images[position])
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The image view is looked up once per holder and reused on every bind.
         */
        private val imageView: ImageView = itemView.findViewById(R.id.imageView)

        fun bind(bitmap: Bitmap) {
            // Each bind replaces the previous bitmap, so a recycled row shows only its new image.
            imageView.setImageBitmap(bitmap)
        }
    }
}
