/*
 * Describes one item to print, serialized with kotlinx.serialization.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrintItem(
    @SerialName("article")
    val plu: String,
    @SerialName("layoutSize")
    val layoutType: String?
)
