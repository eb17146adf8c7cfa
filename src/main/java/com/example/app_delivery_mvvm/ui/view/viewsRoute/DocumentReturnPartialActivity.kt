/*
 * Activity marked for Hilt injection that adds no members of its own.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DocumentReturnPartialActivity : AppCompatActivity()
