/*
 * Serializable envelope whose optional result holds the cafe losses detail page.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeLossesDetailResponse(
    val result: CafeLossesDetailResultResponse? = null,
)
