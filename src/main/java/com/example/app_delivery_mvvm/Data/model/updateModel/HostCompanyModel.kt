package com.example.app_delivery_mvvm.Data.model.updateModel

/** The company-serial lookup answer: the company server's address and the code secret. */
data class HostCompanyModel(val serial_company: String, val host_url: String, val secret: String?)
