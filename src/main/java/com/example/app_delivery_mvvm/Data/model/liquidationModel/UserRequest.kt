package com.example.app_delivery_mvvm.Data.model.liquidationModel

/** Login credentials; the password goes scrambled by CryptoEngine. */
data class UserRequest(val user: String, val password: String)
