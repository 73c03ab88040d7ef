/*
 * Response envelope holding a code, a message and a nested result, each nullable and defaulting to
 * null when the key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeTrafficResponse(

    val code: Int? = null,
    val message: String? = null,
    val result: CafeTrafficResultResponse? = null
)
