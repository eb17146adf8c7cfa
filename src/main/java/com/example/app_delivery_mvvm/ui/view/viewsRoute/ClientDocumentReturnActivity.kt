/*
 * Screen for returning a document in full. It reads the client and the document as JSON from the
 * intent extras, fills a single-choice reason list and a horizontal photo strip from the view
 * model's live data, and seeds the user's location from the stored delivery coordinates. Pressing
 * create sets each detail line's return quantity to its full quantity and hands the document,
 * lines, free-text reason, signature as Base64 and client to the view model, which closes the
 * screen through its callback. Loading runs two view model onCreate calls in order: first by
 * company and client code, then with the document.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.ui.adapter.ImageAdapter
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientDocumentReturnViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** Returns a whole document: reason, photos from the device camera, client's signature. */
@AndroidEntryPoint
class ClientDocumentReturnActivity : Hilt_ClientDocumentReturnActivity() {
    private val viewModel: ClientDocumentReturnViewModel by viewModels()
    /**
     * A preview Bitmap arrives, or null when the camera is cancelled; only non-null photos are
     * appended, and reassigning the list to the live data makes the image observer rebuild its
     * adapter.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo: Bitmap? ->
        if (photo != null) viewModel.listImageReason.value = (viewModel.listImageReason.value ?: mutableListOf()).apply { add(photo) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client_document_return)
        // Both extras are required, because later steps read fields of the parsed client and
        // document without null checks.
        val client = Gson().fromJson(intent.getStringExtra("client"), ClientDomain::class.java)
        val document = Gson().fromJson(intent.getStringExtra("document"), InvoiceDomain::class.java)
        val signature = findViewById<SignatureView>(R.id.signature_pad)
        val reasons = findViewById<ListView>(R.id.rvReason)
        viewModel.reasonList.observe(this) { list ->
            reasons.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, list.map { it.descripcion })
            reasons.setOnItemClickListener { _, _, position, _ -> viewModel.reasons.value = list[position] }
        }
        // The location is set only when both stored strings parse as doubles; a numeric latitude
        // with a non-numeric longitude leaves it unset.
        GlobalDataProvider.deliveryLatitud.toDoubleOrNull()?.let { lat ->
            GlobalDataProvider.deliveryLongitud.toDoubleOrNull()?.let { viewModel.locationUser.value = LatLng(lat, it) }
        }
        val images = findViewById<RecyclerView>(R.id.recyclerViewImages)
        images.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewModel.listImageReason.observe(this) { images.adapter = ImageAdapter(it) }
        findViewById<Button>(R.id.btnCamera).setOnClickListener { takePhoto.launch(null) }
        findViewById<Button>(R.id.btnClear).setOnClickListener { signature.clear() }
        findViewById<Button>(R.id.btnCreateReturn).setOnClickListener {
            // A full return gives back every unit of every line.
            val products = document.detailList.orEmpty().onEach { it.cantidadDevolver = it.itemCantidad }
            lifecycleScope.launch {
                viewModel.createReturn(this@ClientDocumentReturnActivity, document, products,
                    findViewById<EditText>(R.id.editOtherReason).text.toString(), signature.toBase64(), client) { finish() }
            }
        }
        lifecycleScope.launch {
            viewModel.onCreate(this@ClientDocumentReturnActivity, document.ciaCodigo, client.clieCodigo)
            viewModel.onCreate(this@ClientDocumentReturnActivity, document)
        }
    }
}
