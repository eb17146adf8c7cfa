package com.example.app_delivery_mvvm.domain.liquidationCase.EmailUseCase

import com.example.app_delivery_mvvm.domain.exception.EmailData
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmailServiceUseCase @Inject constructor() {
    /** Mails [body] and [attachment] to support; throws when the mail cannot be sent. */
    suspend fun sendEmail(subject: String, body: String, attachment: File?) =
        withContext(Dispatchers.IO) { EmailData.send(subject, body, attachment) }
}
