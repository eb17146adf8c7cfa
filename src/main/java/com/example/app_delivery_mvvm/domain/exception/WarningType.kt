/*
 * Declares a single warning kind, WARNING, as an enum.
 */
package com.example.app_delivery_mvvm.domain.exception

enum class WarningType { WARNING }
