package com.example.app_delivery_mvvm.audit.ui

/**
 * Estado en memoria del acceso de administración: el código ([AdminGateDialog]) se pide una vez
 * por generación. La generación avanza cuando todas las pantallas protegidas se detienen sin que
 * medie un cambio de configuración; una rotación o cambio de tema no vuelve a pedir el código.
 */
object AdminSession {

    /** Se incrementa cada vez que todas las pantallas protegidas quedan detenidas. */
    @Volatile private var generation = 0
    /** Pantallas protegidas iniciadas ahora mismo. */
    @Volatile private var visible = 0
    /** [generation] para la que ya se ingresó el código; igual a [generation] sigue vigente. */
    @Volatile private var unlockedGeneration = -1

    /**
     * generation starts at 0 and only increases, so the initial -1 means locked until unlock()
     * runs.
     */
    val isUnlocked get() = unlockedGeneration == generation

    /** Llamar al iniciar (onStart) cada pantalla protegida. */
    fun screenStarted() { visible++ }

    /**
     * Llamar al detenerse (onStop) la misma pantalla. [changingConfiguration] = true cuando es una
     * recreación por rotación/tema, que debe conservar el acceso en vez de cerrar la sesión.
     */
    fun screenStopped(changingConfiguration: Boolean) {
        // Clamped at 0 so a stop without a matching start cannot drive the count negative.
        visible = (visible - 1).coerceAtLeast(0)
        // Only the last stop ends access. Moving from one protected screen to another starts the
        // new one (2) before stopping the old one (1), so the count never reaches 0.
        if (visible == 0 && !changingConfiguration) generation++
    }

    /** Marca la generación actual como ya desbloqueada. Llamar luego de [AdminGateDialog] conceder acceso. */
    fun unlock() { unlockedGeneration = generation }
}
