/*
 * Serializable response mapping JSON "stampCode" and "article" onto code and plu, plus a required
 * nested box.
 */
package ru.x5.mrm.gk.model.alcoholStamp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.alcohol.BoxResponse

@Serializable
class StampResponse(
    @SerialName("stampCode")
    val code: String,
    @SerialName("article")
    val plu: String,
    val box : BoxResponse
)
