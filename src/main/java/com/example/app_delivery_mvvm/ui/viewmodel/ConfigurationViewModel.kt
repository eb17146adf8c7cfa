/*
 * Loads the locally stored delivery record, tracks connectivity and makes sure a host company
 * secret is saved in preferences. onCreate records connectivity, then reads the delivery from the
 * database into userData. If that read fails, it sets noDeliveryFound and stops. Otherwise it
 * calls checkSecret, which asks getHostCompany to look up the serial only when the device is
 * online and the saved secret is null or empty. getHostCompany replaces the saved HostModel with
 * the server's answer and toggles isLoading around the work. refreshUserDataIfOnline sends the
 * saved identification and the transformed ping to the login use case.
 */
package com.example.app_delivery_mvvm.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.app_delivery_mvvm.Data.database.ShareData.HostModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import com.example.app_delivery_mvvm.Data.provider.CryptoEngine
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.common.utils.NetworkRepository
import com.example.app_delivery_mvvm.common.utils.showErrorMessage
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.LoginViewUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcDeliveryDomain

import dagger.hilt.android.lifecycle.HiltViewModel

import io.sentry.Sentry

import javax.inject.Inject

@HiltViewModel
class ConfigurationViewModel @Inject constructor(
    private val getLiquidationUseCase: GetLiquidationUseCase,
    private val deleteDataUseCase: DeleteDataUseCase,
    private val networkRepository: NetworkRepository,
    private val updateAppUseCase: UpdateAppUseCase,
    private val loginViewUseCase: LoginViewUseCase,
    private val crypto: CryptoEngine
) : ViewModel() {
    /**
     * Posted by onCreate only after a successful database read.
     */
    val userData = MutableLiveData<CxcDeliveryDomain>()

    // Estado de conexión
    val hasInternet = MutableLiveData<Boolean>()

    /**
     * Set to true only when the database read in onCreate throws; nothing here resets it to false.
     */
    val noDeliveryFound = MutableLiveData<Boolean>()

    // Loading
    val isLoading = MutableLiveData(false)

    /**
     * Reads hasInternet.value directly, so connectivity must already be set; if it was never set,
     * the value is null and no lookup happens.
     */
    suspend fun checkSecret(context: Context) {
        val hostCompany = MvvmAppDelivery.prefs.getHostCompany()

        // ✅ Verificamos si hay internet y si el secret es null o vacío
        if (hasInternet.value == true && (hostCompany?.secret.isNullOrEmpty())) {
            // With no saved host company, the serial falls back to an empty string and the lookup
            // still runs.
            val serial = hostCompany?.serial ?: ""
            getHostCompany(context, serial)
        }
    }

    // Function to delete all data from the database.
    suspend fun deleteAllData() {
        deleteDataUseCase.onDeleteAll()
    }

    /**
     * isLoading is posted true first and false on every exit. Exceptions are reported to Sentry
     * and rethrown as IllegalStateException carrying only the message, so callers must handle
     * them.
     */
    suspend fun getHostCompany(context: Context, serial: String) {
        isLoading.postValue(true)

        try {
            val updateResult = updateAppUseCase.invoke(serial)

            when (updateResult) {
                is Either.Fail -> {
                    showErrorMessage("El serial ingresado no está registrado.", context)
                }

                is Either.Success -> {
                    val hostCompany = updateResult.value

                    // ✅ Guardamos en preferencias
                    MvvmAppDelivery.prefs.removeHostCompany()
                    // The previous host is removed before saving. A null secret is stored as an
                    // empty string, so a later checkSecret call repeats the lookup.
                    MvvmAppDelivery.prefs.saveHostCompany(
                        HostModel(
                            serial = hostCompany.serial_company,
                            hostUrl = hostCompany.host_url,
                            secret = hostCompany.secret ?: ""
                        )
                    )

                    // A successful response without a secret is saved with no message shown.
                    if (!hostCompany.secret.isNullOrEmpty()) {
                        showSuccessMessage("Serial verificado correctamente.", context)
                    }
                }
            }

            isLoading.postValue(false)

        } catch (e: Exception) {
            isLoading.postValue(false)
            Sentry.captureException(RuntimeException("Error al validar el Serial de la Compañia: ${e.message}"))
            throw IllegalStateException("Error al validar el Serial de la Compañia: ${e.message}")
        }
    }

    suspend fun onCreate(context: Context) {
        // Connectivity is set (not posted) before the local load, because checkSecret later depends on
        // hasInternet.
        hasInternet.value = networkRepository.isNetworkAvailable()

        // On failure the early return skips checkSecret entirely.
        try {
            val userResult = getLiquidationUseCase.getDeliveryFromDataBase()
            userData.postValue(userResult)
        } catch (e: Exception) {
            Sentry.captureException(RuntimeException("Error al cargar los datos del repartidor: ${e.message}"))
            noDeliveryFound.postValue(true)
            return
        }

        // Check secret
        checkSecret(context)
    }

    @Suppress("KotlinConstantConditions")
    suspend fun refreshUserDataIfOnline() {
        // 1) Verificar conexión
        if (!networkRepository.isNetworkAvailable()) {
           return
        }

        // 2) Recuperar credenciales guardadas
        val identification = MvvmAppDelivery.prefs.getIdentification()
        val ping = MvvmAppDelivery.prefs.getPing()
        // Both stored values must be non-empty; if either is empty, no server call is made.
        if (identification.isEmpty() || ping.isEmpty()) {
            return
        }

        // 3) Llamar servidor con manejo seguro
        try {
            // The stored ping goes through the crypto engine before being placed in the request.
            val pingHash = crypto.domitEncryptDecrypt(ping)
            val credentials = UserRequest(identification, pingHash)
            val serverResult = loginViewUseCase.getUserAndCompany(credentials)

            // 4) Procesar respuesta
            when (serverResult) {
                is Either.Fail -> {
                    // no hacer nada
                }

                is Either.Success -> {

                }
            }
        } catch (e: Exception) {

        }
    }
}
