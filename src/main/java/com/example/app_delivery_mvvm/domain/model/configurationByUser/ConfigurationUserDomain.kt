/*
 * Turns a stored ConfigurationUserEntity into ConfigurationUserDomain, carrying the three cancel
 * flags over in the same order, with no defaults added.
 */
package com.example.app_delivery_mvvm.domain.model.configurationByUser

import com.example.app_delivery_mvvm.Data.database.entities.configurationUserEntities.ConfigurationUserEntity

/** What the company lets the delivery person cancel. */
data class ConfigurationUserDomain(
    val cancelDelivery: Boolean,
    val cancelVoucher: Boolean,
    val cancelReturn: Boolean
)

fun ConfigurationUserEntity.toDomain() = ConfigurationUserDomain(cancelDelivery, cancelVoucher, cancelReturn)
