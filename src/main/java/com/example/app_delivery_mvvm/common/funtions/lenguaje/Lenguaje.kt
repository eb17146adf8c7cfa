package com.example.app_delivery_mvvm.common.funtions.lenguaje

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The app runs in Spanish whatever the device language: a context with the "es" locale. */
fun forceSpanishLocale(context: Context): Context {
    val locale = Locale("es")
    Locale.setDefault(locale)
    val config = Configuration(context.resources.configuration)
    config.setLocale(locale)
    return context.createConfigurationContext(config)
}
