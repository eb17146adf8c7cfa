package com.example.app_delivery_mvvm.audit.ui

import android.view.View

import androidx.appcompat.app.AppCompatActivity

/**
 * Base de las pantallas de auditoría protegidas por código de administrador. Comparte un único
 * acceso ([AdminSession]): mientras siga vigente no se vuelve a pedir el código; sin acceso el
 * contenido queda oculto y se muestra [AdminGateDialog]. Si se deniega, la pantalla se cierra.
 */
abstract class AuditGuardedActivity : AppCompatActivity() {

    /** true mientras el modal de código está en pantalla esperando confirmación. */
    private var gateShowing = false
    /** true una vez que ya se levantó el contenido real por primera vez. */
    private var revealedOnce = false

    /** Contenido que se oculta hasta validar el acceso. */
    abstract val contentRoot: View

    /**
     * Gancho para la carga dentro de cada pantalla: se invoca cada vez que se muestra el contenido;
     * [first] es true solo la primera vez.
     */
    abstract fun onUnlocked(first: Boolean)

    override fun onStart() {
        super.onStart()
        // Counted before the unlock check so every onStart is matched by the screenStopped in
        // onStop.
        AdminSession.screenStarted()
        if (AdminSession.isUnlocked) {
            reveal()
            return
        }
        // Sin acceso vigente el contenido permanece oculto hasta validar el código.
        contentRoot.visibility = View.INVISIBLE

        // Avoids stacking a second dialog if onStart runs again while one is still waiting.
        if (gateShowing) return
        gateShowing = true
        AdminGateDialog.require(
            activity = this,
            onGranted = {
                gateShowing = false
                AdminSession.unlock()
                reveal()
            },
            onDenied = {
                gateShowing = false
                finish()
            },
        )
    }

    override fun onStop() {
        // Called before super. Passing isChangingConfigurations keeps access through rotation or
        // theme recreation.
        AdminSession.screenStopped(isChangingConfigurations)
        super.onStop()
    }

    /** Hace visible el contenido y avisa a la pantalla con [onUnlocked]. */
    private fun reveal() {
        contentRoot.visibility = View.VISIBLE
        // revealedOnce is per instance, so a recreated activity sees first = true again.
        onUnlocked(!revealedOnce)
        revealedOnce = true
    }
}
