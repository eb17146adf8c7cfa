/*
 * Skips the login form when both the stored identification and ping are non-empty and goes
 * straight to the route screen. Otherwise, each edit of the user or password asks the view model
 * to check the input. activeButtom and stateBtn together decide whether the button is enabled. A
 * tap runs InitLogin in the activity's lifecycle scope and hands it openRoute as a callback, along
 * with the remember choice and the progress bar.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.databinding.ActivityLoginViewBinding
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity
import com.example.app_delivery_mvvm.ui.viewmodel.LoginViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** The launcher: user and password against the company server; a remembered session goes straight to the route. */
@AndroidEntryPoint
class LoginViewActivity : Hilt_LoginViewActivity() {

    private lateinit var binding: ActivityLoginViewBinding
    private val loginViewViewModel: LoginViewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this branch returns, binding is never initialized, so nothing after it may touch
        // binding.
        if (MvvmAppDelivery.prefs.getIdentification().isNotEmpty() && MvvmAppDelivery.prefs.getPing().isNotEmpty()) {
            openRoute()
            return
        }
        binding = ActivityLoginViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // One lambda serves both fields, so each check sees the current text of both.
        val verify = { _: Any? ->
            loginViewViewModel.DataVerification(binding.username.text.toString(), binding.txtPassword.text.toString())
        }
        binding.username.doAfterTextChanged(verify)
        binding.txtPassword.doAfterTextChanged(verify)
        loginViewViewModel.activeButtom.observe(this) { binding.btnLogin.isEnabled = it }
        // stateBtn is false while a login runs and true once it ends.
        loginViewViewModel.stateBtn.observe(this) {
            // Re-enables only while the input is still valid; a finished login alone does not
            // enable a form that fails the check.
            binding.btnLogin.isEnabled = it && loginViewViewModel.activeButtom.value == true
        }
        binding.btnLogin.setOnClickListener {
            lifecycleScope.launch {
                loginViewViewModel.InitLogin(
                    this@LoginViewActivity,
                    binding.username.text.toString(),
                    binding.txtPassword.text.toString(),
                    binding.cbRemember.isChecked,
                    { openRoute() },
                    binding.lprBar
                )
            }
        }
    }

    private fun openRoute() {
        startActivity(Intent(this, RouteVisitsActivity::class.java))
        // finish takes this screen off the back stack, so pressing back from the route screen does
        // not return to login.
        finish()
    }
}
