/*
 * Logs network outages to the audit log, using the shared Audit.offlineSince as the outage start
 * time, where zero means online. onLost opens an outage and onAvailable closes it, so the state
 * only works if both run on the same Audit object.
 */
package com.example.app_delivery_mvvm.audit

import android.net.ConnectivityManager
import android.net.Network

// Vigila la señal: registra cuando se pierde y, al volver, cuánto rato estuvo sin red.
class WatchNetworkCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val now = System.currentTimeMillis()
        if (Audit.offlineSince > 0L) {
            // Volvió: cuánto rato estuvo sin señal
            val minutes = (now - Audit.offlineSince) / 60_000
            Audit.log(
                category = "RED",
                action = "RED_RESTABLECIDA",
                title = "Conexión restablecida",
                result = "OK",
                detail = "Estuvo $minutes min sin señal",
                origin = "AUTO"
            )
            // Resetting to zero lets the next onLost start a new outage.
            Audit.offlineSince = 0L
        }
        Audit.onlineSince = now
    }

    override fun onLost(network: Network) {
        // A repeated onLost during one outage keeps the first start time and logs only once.
        if (Audit.offlineSince == 0L) {
            Audit.offlineSince = System.currentTimeMillis()
            Audit.log(
                category = "RED",
                action = "RED_PERDIDA",
                title = "Conexión perdida",
                result = "WARN",
                detail = "Los registros se guardan en el equipo",
                origin = "AUTO"
            )
        }
    }
}
