/*
 * Serializable pairing of an article code and a layout size, with JSON keys "article" and
 * "layoutSize" mapped to plu and layoutType.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrintItem(
    @SerialName("article")
    val plu: String,
    @SerialName("layoutSize")
    val layoutType: String
)
