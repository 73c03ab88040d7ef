/*
 * Describes one item to print. The plu property is serialized as "article", and layoutSize may be
 * null.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrintItem(
    @SerialName("article")
    val plu: String,
    @SerialName("layoutSize")
    val layoutType: String?,
)
