package com.example.app_delivery_mvvm.domain.exception

/** A failed server call. Codes -1 (no connection) and -2 (no answer in time) mean the network failed. */
sealed class AppException : Exception() {
    abstract val code: Int
    abstract override val message: String

    data class ApiException(override val code: Int, override val message: String) : AppException()
}
