/*
 * Module-internal serializable request body carrying only an optional month.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
internal class BasketSuppliersRequest(
    val month: LocalDate?,
)
