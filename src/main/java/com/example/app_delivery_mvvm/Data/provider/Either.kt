package com.example.app_delivery_mvvm.Data.provider

/** The result of a server call: the failure (left) or the answer (right). */
sealed class Either<out L, out R> {
    data class Fail<out L>(val value: L) : Either<L, Nothing>()
    data class Success<out R>(val value: R) : Either<Nothing, R>()
}
