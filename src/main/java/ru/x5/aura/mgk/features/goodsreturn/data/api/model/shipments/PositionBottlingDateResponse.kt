package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

/**
 * One bottling date of a shipment position: the date as dd.MM.yyyy, the quantity bottled on it and
 * what may be done with it ("update", "delete").
 */
@Serializable
data class PositionBottlingDateResponse(
    val id: Long,
    val date: String? = null,
    val quantity: Double? = null,
    val affordances: List<String>? = null,
)
