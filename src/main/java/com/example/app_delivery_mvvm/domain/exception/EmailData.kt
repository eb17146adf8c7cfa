package com.example.app_delivery_mvvm.domain.exception

import com.example.app_delivery_mvvm.MvvmAppDelivery
import java.io.File
import java.util.Date
import java.util.Properties
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.Message
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart

/** Mails reports to support through the SMTP server of the settings. */
object EmailData {

    /** Crash report: sent on its own thread, so the crash handler neither waits nor fails here. */
    fun sendEmail(body: String) {
        Thread { runCatching { send("Error en la aplicación", body, null) } }.apply { isDaemon = true }.start()
    }

    /** Sends [body] (and [attachment], if any) to the support address; throws when it cannot. */
    fun send(subject: String, body: String, attachment: File?) {
        val prefs = MvvmAppDelivery.prefs
        val props = Properties().apply {
            put("mail.smtp.host", prefs.getMailServer().substringBefore(':'))
            put("mail.smtp.port", prefs.getMailServer().substringAfter(':', "25"))
            put("mail.smtp.connectiontimeout", "10000")
            put("mail.smtp.timeout", "10000")
        }
        val message = MimeMessage(Session.getInstance(props)).apply {
            setFrom(InternetAddress("app-delivery@localhost"))
            setRecipient(Message.RecipientType.TO, InternetAddress(prefs.getSupportMail()))
            setSubject(subject)
            sentDate = Date()
            setContent(MimeMultipart().apply {
                addBodyPart(MimeBodyPart().apply { setText(body) })
                if (attachment != null) addBodyPart(MimeBodyPart().apply {
                    dataHandler = DataHandler(FileDataSource(attachment))
                    fileName = attachment.name
                })
            })
        }
        Transport.send(message)
    }
}
