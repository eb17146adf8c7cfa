/*
 * Lists the route's clients as name over address and opens ClientViewActivity for a tapped client,
 * passing it as JSON under the key client. The list is reloaded through the view model on every
 * resume, so it refreshes on return from another screen; the options menu opens synchronisation
 * and settings.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.ConfigurationActivity
import com.example.app_delivery_mvvm.ui.view.verticalMenuView.SincronizeActivity
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.RouteVisitsViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** The route hub: the route's clients; a client opens its visit. */
@AndroidEntryPoint
class RouteVisitsActivity : Hilt_RouteVisitsActivity() {
    private val viewModel: RouteVisitsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_visits)
        val list = findViewById<ListView>(R.id.rvlistClients)
        viewModel.clientList.observe(this) { clients ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, clients.map { "${it.clieNombre.trim()}\n${it.clieDireccion.trim()}" })
            // Set again on each emission, so the captured clients list always matches the rows on
            // screen.
            list.setOnItemClickListener { _, _, position, _ ->
                startActivity(Intent(this, ClientViewActivity::class.java).putExtra("client", Gson().toJson(clients[position])))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including the first one right after onCreate.
        lifecycleScope.launch { viewModel.onCreate() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.option_route_menu, menu)
        // Returning true lets the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_sincronize -> startActivity(Intent(this, SincronizeActivity::class.java))
            R.id.nav_settings -> startActivity(Intent(this, ConfigurationActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        // True marks the sync and settings items as handled; any other id falls through to the
        // superclass.
        return true
    }
}
