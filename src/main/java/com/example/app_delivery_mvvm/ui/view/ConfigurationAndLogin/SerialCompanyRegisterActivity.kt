/*
 * An activity marked for Hilt injection that has no behavior of its own.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SerialCompanyRegisterActivity : AppCompatActivity()
