/*
 * Holds a state string paired with an integer total.
 */
package com.example.app_delivery_mvvm.audit

data class StateCount(
    val state: String,
    val total: Int
)
