/*
 * Screen for one client of the route, which it reads as JSON from the intent. Continue asks the
 * view model to start or resume the visit and opens the order list with the same JSON only when
 * that call returns true. Delete is shown only while a visit exists for the client's company and
 * code.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientViewViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** A client of the route: starts or resumes its visit, then shows its documents; a visit it has can be deleted. */
@AndroidEntryPoint
class ClientViewActivity : Hilt_ClientViewActivity() {
    private val viewModel: ClientViewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client_view)
        val json = intent.getStringExtra("client")
        val client = Gson().fromJson(json, ClientDomain::class.java)
        findViewById<TextView>(R.id.tvNameClient).text = client.clieNombre
        findViewById<TextView>(R.id.tvAdressClient).text = client.clieDireccion
        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            lifecycleScope.launch {
                if (viewModel.onCreate(this@ClientViewActivity, client, viewModel.clientVisit.value))
                    startActivity(Intent(this@ClientViewActivity, ClientListOrderActivity::class.java).putExtra("client", json))
            }
        }
        val delete = findViewById<Button>(R.id.btnDelete)
        lifecycleScope.launch {
            // repeatOnLifecycle repeats the lookup each time the screen resumes, so a visit
            // created or removed on another screen updates the button.
            repeatOnLifecycle(Lifecycle.State.RESUMED) { delete.isVisible = viewModel.getVisitByClient(client.ciaCodigo, client.clieCodigo) != null }
        }
        // The button is hidden right after the deletion, without looking up the visit again.
        delete.setOnClickListener { lifecycleScope.launch { viewModel.DeleteVisitClient(client); delete.isVisible = false } }
    }
}
