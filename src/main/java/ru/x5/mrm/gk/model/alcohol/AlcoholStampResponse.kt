/*
 * Decodes one required article string from JSON key articleBindedToAlcoCode; visible only within
 * its module.
 */
package ru.x5.mrm.gk.model.alcohol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AlcoholStampResponse(
    @SerialName("articleBindedToAlcoCode")
    val article: String
)
