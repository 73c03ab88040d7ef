/*
 * Serializable holder of a nullable layout name and layout value.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class PriceLayoutRequest(
    val name: String?,
    val layout: String?,
)
