/*
 * Activity marked for Hilt injection, with an empty class body.
 */
package com.example.app_delivery_mvvm.ui.view.viewDocument

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentsByClientActivity : AppCompatActivity()
