/*
 * Serializable pair of a layout name and its layout string, both nullable.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class PriceLayoutRequest(
    val name: String?,
    val layout: String?,
)
