package com.example.app_delivery_mvvm.Data.network

import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.domain.exception.AppException
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Runs one server call. An answer with a body is Success; any other answer fails with its HTTP code and the
 * server's "message"; no answer in time fails with -2, no connection with -1.
 */
internal suspend fun <T> apiCall(call: suspend () -> Response<T>): Either<AppException, T> = try {
    val response = call()
    val body = response.body()
    if (response.isSuccessful && body != null) Either.Success(body)
    else Either.Fail(AppException.ApiException(response.code(), errorMessage(response)))
} catch (e: SocketTimeoutException) {
    Either.Fail(AppException.ApiException(-2, "El servidor no respondió a tiempo"))
} catch (e: IOException) {
    Either.Fail(AppException.ApiException(-1, "No se pudo establecer conexión con el servidor"))
}

private fun errorMessage(response: Response<*>): String =
    runCatching { Gson().fromJson(response.errorBody()!!.string(), JsonObject::class.java).get("message").asString }
        .getOrElse { "Error del servidor (${response.code()})" }

/** A Retrofit for the server at [baseUrl] (a setting), reading and writing JSON with Gson. */
fun retrofitFor(baseUrl: String): Retrofit =
    Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
