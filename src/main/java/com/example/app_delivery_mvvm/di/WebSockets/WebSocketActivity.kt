/*
 * An empty activity marked for Hilt injection; it declares no members.
 */
package com.example.app_delivery_mvvm.di.WebSockets

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebSocketActivity : AppCompatActivity()
