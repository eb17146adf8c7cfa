package com.example.app_delivery_mvvm.audit

import com.example.app_delivery_mvvm.common.funtions.generateTotp
import java.security.MessageDigest

/**
 * Gate de administrador para la bitácora de auditoría.
 *
 * Genera el código TOTP esperado (generateTotp) y lo compara en tiempo constante
 * contra lo que el usuario escribió.
 */
object AdminGate {

    /**
     * A call with input that is not exactly six digits skips code generation but is still logged
     * as an incorrect code.
     */
    fun verify(typed: String): Boolean {
        val input = typed.trim()
        var ok = false

        // TOTP expira cada 30 s: probar ventana actual ±1 para tolerar mínimo drift de reloj
        if (input.length == 6 && input.all { it.isDigit() }) {
            val now = System.currentTimeMillis()
            // Each offset moves the clock one 30 s step, so codes from the previous and next
            // windows are also accepted.
            val windowOffsets = listOf(0L, -30_000L, 30_000L)
            ok = windowOffsets.any { offsetMs ->
                val expectedCode = generateTotp(now + offsetMs) ?: return@any false
                // This byte comparison takes constant time, so timing does not show how many
                // leading digits matched.
                MessageDigest.isEqual(
                    expectedCode.toByteArray(Charsets.UTF_8),
                    input.toByteArray(Charsets.UTF_8)
                )
            }
        }

        // mensaje fijo: no distingue entre código vacío y código incorrecto
        Audit.log(
            "ADMIN",
            if (ok) "ADMIN_ACCESO" else "ADMIN_CODIGO_INCORRECTO",
            if (ok) "Acceso de administrador a la bitácora"
                    else "Código de administrador incorrecto",
            if (ok) "OK" else "WARN"
        )
        return ok
    }
}
