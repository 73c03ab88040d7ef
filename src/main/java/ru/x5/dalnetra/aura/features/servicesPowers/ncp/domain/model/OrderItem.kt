/*
 * Immutable record of one order line; its label, price, image link and delivery date may each be
 * absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate

data class OrderItem(
    val id: String,
    val name: String,
    val plu: String,
    val quantity: Int,
    val label: String?,
    val price: Double?,
    val imageUrl: String?,
    val deliveryAt: LocalDate?
)
