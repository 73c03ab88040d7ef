/*
 * The serialized key week_n fills weeks, which is null when that key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceVerificationDetailResponse(

    @SerialName("week_n")
    val weeks: List<Int?>? = null
)
