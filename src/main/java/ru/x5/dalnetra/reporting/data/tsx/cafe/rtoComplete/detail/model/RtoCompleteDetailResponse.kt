/*
 * Top-level serializable detail response; result defaults to null when the payload omits it.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class RtoCompleteDetailResponse(
    val result: RtoCompleteDetailResultResponse? = null
)
