/*
 * Wire shape of the meat detail reply, read by kotlinx.serialization. Every field is optional and
 * defaults to null.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeatDetailResponse(
    @SerialName("code") val code: Int? = null,
    @SerialName("message") val message: String? = null,
    @SerialName("result") val result: MeatDetailResultResponse? = null,
)
