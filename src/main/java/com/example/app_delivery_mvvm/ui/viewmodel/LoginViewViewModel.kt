/*
 * Drives the login screen. Both fields must be non-empty before the login use case is called with
 * the user name and the encrypted password, and the Either result decides what happens next. A
 * success result goes to LoadData, which audits the session, saves or clears remembered
 * credentials, shows a message and runs the caller's runnable. A failure result is audited and
 * shown as a warning or an error dialog. stateBtn is false while a call runs and true once it
 * ends.
 */
package com.example.app_delivery_mvvm.ui.viewmodel

import android.content.Context
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserAndCompanyResponce
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import com.example.app_delivery_mvvm.Data.provider.CryptoEngine
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.example.app_delivery_mvvm.domain.exception.ErrorMessageShow
import com.example.app_delivery_mvvm.domain.liquidationCase.LoginViewUseCase
import com.google.android.material.progressindicator.LinearProgressIndicator

import dagger.hilt.android.lifecycle.HiltViewModel

import io.sentry.Sentry
import io.sentry.protocol.User

import java.io.IOException

import javax.inject.Inject

@HiltViewModel
class LoginViewViewModel @Inject constructor(
    private val getLoginViewUseCase: LoginViewUseCase,
    private val crypto: CryptoEngine
) : ViewModel() {

    val errorMessageShow = ErrorMessageShow()
    /**
     * Posted by DataVerification. It is true only when both fields are non-empty. Whitespace
     * counts as content, because nothing is trimmed here.
     */
    val activeButtom = MutableLiveData<Boolean>()
    /**
     * Starts false. InitLogin clears it on entry and sets it true on every exit path, including
     * caught exceptions.
     */
    val stateBtn = MutableLiveData<Boolean>(false)

    fun DataVerification(
        name: String,
        password: String
    ) {
        activeButtom.postValue(name.isNotEmpty() && password.isNotEmpty())
    }

    suspend fun InitLogin(
        context: Context,
        user: String,
        password: String,
        checkRemenber: Boolean,
        runnable: Runnable,
        lprBar: LinearProgressIndicator
    ) {
        stateBtn.postValue(false)
        try {
            lprBar.visibility = View.VISIBLE
            // If either field is empty, no request is made. The bar is still hidden below and
            // stateBtn still returns to true.
            if (user.isNotEmpty() && password.isNotEmpty()) {
                // Only the request gets the encrypted password. LoadData receives the plain
                // password, which it may store.
                val dataEncrypt = crypto.domitEncryptDecrypt(password)
                val info = UserRequest(user, dataEncrypt)
                val result = getLoginViewUseCase.getUserAndCompany(info)
                when (result) {
                    is Either.Success -> {

                        val dataResponce = result.value
                        LoadData(dataResponce, context, user, password, checkRemenber, runnable, lprBar)
                        val sentryUser = User().apply {
                            // first() throws on an empty repartidor list. runCatching turns that
                            // into a null name or id, so the Sentry user is set without failing
                            // the login.
                            name = runCatching { dataResponce.data.repartidor.first().repNombre.trim() }.getOrNull()
                            id = runCatching { dataResponce.data.repartidor.first().id.toString() }.getOrNull()
                        }
                        Sentry.setUser(sentryUser)
                    }

                    is Either.Fail -> {
                        // The cast expects an ApiException. Any other failure type throws here and
                        // is handled by the generic catch through handleException.
                        val happen = result.value as AppException.ApiException
                        // Auditoría: login fallido (password NO se registra)
                        Audit.log(
                            category = "SESION",
                            action = "LOGIN_ERROR",
                            title = "Inicio de sesión fallido",
                            result = "ERROR",
                            detail = "Usuario: ${user.trim()} · ${happen.message}"
                        )
                        // Codes -1 and -2 produce only a warning message. Any other code shows an
                        // error dialog and writes a log entry.
                        when (happen.code) {
                            -1, -2 -> showWarningMessage(happen.message.toString(), context, true)
                            else -> {
                                errorMessageShow.showErrorDialog(
                                    context, happen.message.toString()
                                )
                                Log.e("Error", "Error: ${happen.message}")
                            }
                        }
                    }
                }

                lprBar.visibility = View.GONE
            }
        } catch (e: IOException) {
            // IOException is caught before Exception, so network failures get the fixed connection
            // message instead of the generic handling.
            val errormsg = context.getString(R.string.UnableToEstablishConnectionToTheServer)
            errorMessageShow.showErrorDialog(context, errormsg)
        } catch (e: Exception) {
            errorMessageShow.handleException(context, e)
        }
        // Runs after success and after caught exceptions, so the bar is hidden even when the
        // earlier hide was skipped.
        lprBar.visibility = View.GONE

        stateBtn.postValue(true)
    }
    fun LoadData(
        dataResponce: UserAndCompanyResponce,
        context: Context,
        user: String,
        password: String,
        checkRemenber: Boolean,
        runnable: Runnable,
        lprBar: LinearProgressIndicator
    ) {

        // The call can succeed while the server reports success as false. In that case the
        // server's message is shown and nothing is stored.
        if (dataResponce.success) {
            // Auditoría: sesión iniciada (no se registra el password)
            Audit.setSession(
                user = user.trim(),
                deliveryName = runCatching { dataResponce.data.repartidor.first().repNombre.trim() }
                    .getOrNull()
            )
            Audit.log(category = "SESION", action = "LOGIN_OK", title = "Inicio de sesión")
            lprBar.visibility = View.GONE
            // When remember is checked, the trimmed user and password and the check flag are
            // saved. Otherwise everything in prefs is wiped except the SHARE_HOST_COMPANY entry.
            if (checkRemenber) {
                MvvmAppDelivery.prefs.saveIdentification(user.trim())
                MvvmAppDelivery.prefs.savePing(password.trim())
                MvvmAppDelivery.prefs.saveCheck(true)
            } else {
                MvvmAppDelivery.prefs.wipeExcept(MvvmAppDelivery.prefs.SHARE_HOST_COMPANY)
            }
            val message = context.getText(R.string.initSucess).toString()
            showSuccessMessage(message, context)
            // Runs last, after prefs are written and the message is shown, so the caller's next
            // step sees the saved state.
            runnable.run()
        } else {
            errorMessageShow.showErrorDialog(context, dataResponce.message)
        }

    }
}
