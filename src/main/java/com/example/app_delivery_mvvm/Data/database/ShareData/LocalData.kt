/*
 * Wraps two private SharedPreferences files: one for the session, host registration, printer and
 * theme, and another for the server and mail settings. Values are written with apply, so the
 * in-memory copy changes at once and the disk write follows in the background. The host
 * registration is stored as Gson JSON. When it is present with a non-blank URL, it takes
 * precedence over the saved API address.
 */
package com.example.app_delivery_mvvm.Data.database.ShareData

import android.content.Context
import com.google.gson.Gson

/** The app's preferences: saved session, company host, chosen printer, theme and the server settings. */
class LocalData(context: Context) {

    /**
     * Preference file name and keys; renaming a key orphans any value already saved under the old
     * name.
     */
    val SHARE_DB = "delivery_preferences"
    val SHARE_IDENTIFICATION = "identification"
    val SHARE_PING = "ping"
    val SHARE_CHECK = "check"
    val SHARE_PIN = "pin"
    val SHARE_CREATE_PIN = "create_pin"
    val SHARE_BIOMETRIC = "biometric"
    val SHARE_HOST_COMPANY = "host_company"
    val SHARE_PRINTER_ID = "printer_id"
    val SHARE_THEME_MODE = "theme_mode"
    val SHARE_API_URL = "api_url"
    val SHARE_UPDATE_URL = "update_url"
    val SHARE_MAIL_SERVER = "mail_server"
    val SHARE_SUPPORT_MAIL = "support_mail"

    private val storage = context.getSharedPreferences(SHARE_DB, Context.MODE_PRIVATE)
    // The server settings live apart, so that wipeExcept leaves them.
    private val settings = context.getSharedPreferences("delivery_settings", Context.MODE_PRIVATE)

    /**
     * Empty string when no printer has been chosen, never null.
     */
    val printerId: String get() = storage.getString(SHARE_PRINTER_ID, "") ?: ""
    val themeMode: Boolean get() = storage.getBoolean(SHARE_THEME_MODE, false)

    fun saveIdentification(value: String) = storage.edit().putString(SHARE_IDENTIFICATION, value).apply()
    fun getIdentification(): String = storage.getString(SHARE_IDENTIFICATION, "") ?: ""
    fun removeIdentification() = storage.edit().remove(SHARE_IDENTIFICATION).apply()

    fun savePing(value: String) = storage.edit().putString(SHARE_PING, value).apply()
    fun getPing(): String = storage.getString(SHARE_PING, "") ?: ""
    fun removePing() = storage.edit().remove(SHARE_PING).apply()

    fun saveCheck(value: Boolean) = storage.edit().putBoolean(SHARE_CHECK, value).apply()
    fun removeCheck() = storage.edit().remove(SHARE_CHECK).apply()
    fun removePin() = storage.edit().remove(SHARE_PIN).apply()
    fun removeCreatePin() = storage.edit().remove(SHARE_CREATE_PIN).apply()
    fun removeBiometric() = storage.edit().remove(SHARE_BIOMETRIC).apply()

    fun saveHostCompany(host: HostModel) = storage.edit().putString(SHARE_HOST_COMPANY, Gson().toJson(host)).apply()
    /**
     * Null when nothing is registered. The stored JSON is parsed again on each call, and Gson
     * throws if it does not fit HostModel.
     */
    fun getHostCompany(): HostModel? =
        storage.getString(SHARE_HOST_COMPANY, null)?.let { Gson().fromJson(it, HostModel::class.java) }
    fun removeHostCompany() = storage.edit().remove(SHARE_HOST_COMPANY).apply()

    fun savePrinterId(id: String) = storage.edit().putString(SHARE_PRINTER_ID, id).apply()
    fun saveThemeMode(value: Boolean) = storage.edit().putBoolean(SHARE_THEME_MODE, value).apply()

    /** Base address of the company server: the registered host, else the configured setting. */
    fun getApiUrl(): String = getHostCompany()?.hostUrl?.takeIf { it.isNotBlank() }
        ?: settings.getString(SHARE_API_URL, null) ?: "http://localhost/"
    /**
     * Stored in the settings file, but getApiUrl ignores it while a registered host has a
     * non-blank URL.
     */
    fun saveApiUrl(url: String) = settings.edit().putString(SHARE_API_URL, url).apply()

    /** Base address of the update server (the company-serial lookup). */
    fun getUpdateUrl(): String = settings.getString(SHARE_UPDATE_URL, null) ?: "http://localhost/"
    fun saveUpdateUrl(url: String) = settings.edit().putString(SHARE_UPDATE_URL, url).apply()

    /** SMTP server ("host:port") the app mails its reports through, and the address they go to. */
    fun getMailServer(): String = settings.getString(SHARE_MAIL_SERVER, null) ?: "localhost:25"
    fun getSupportMail(): String = settings.getString(SHARE_SUPPORT_MAIL, null) ?: "soporte@localhost"
    /**
     * Both values go through one editor, so they are applied together.
     */
    fun saveMailServer(server: String, supportMail: String) =
        settings.edit().putString(SHARE_MAIL_SERVER, server).putString(SHARE_SUPPORT_MAIL, supportMail).apply()

    /** Clears every saved value but the one under [key]. */
    fun wipeExcept(key: String) {
        // One editor collects all removals and is applied once, so the keys vanish in a single
        // write. Only the session file is touched, and a key that is absent simply clears
        // everything. Example: wipeExcept(SHARE_HOST_COMPANY) drops identification, ping, printer
        // and theme but keeps the registered host.
        val editor = storage.edit()
        storage.all.keys.filter { it != key }.forEach { editor.remove(it) }
        editor.apply()
    }
}
