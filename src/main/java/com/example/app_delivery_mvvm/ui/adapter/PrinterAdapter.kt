/*
 * Feeds a spinner with one row per printer configuration, showing its name and size, and reuses a
 * row's view whenever the spinner passes one back.
 */
package com.example.app_delivery_mvvm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.example.app_delivery_mvvm.common.data.PrinterConfig
import com.example.app_delivery_mvvm.databinding.ContentSnniperPrinterBinding

/** Spinner rows of the printers the app can print with (row content_snniper_printer). */
class PrinterAdapter(private val context: Context, private val printers: List<PrinterConfig>) : BaseAdapter() {

    override fun getCount(): Int = printers.size

    override fun getItem(position: Int): PrinterConfig = printers[position]

    /**
     * The id is the position, so an item's id changes when the list order does.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is rebound instead of inflated again; bind needs a view built from the
        // same row layout.
        val binding = convertView?.let { ContentSnniperPrinterBinding.bind(it) }
            ?: ContentSnniperPrinterBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tvPrinterName.text = printers[position].name
        binding.tvPrinterSize.text = printers[position].size
        return binding.root
    }
}
