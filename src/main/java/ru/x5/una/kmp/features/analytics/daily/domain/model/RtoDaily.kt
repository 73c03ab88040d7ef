package ru.x5.una.kmp.features.analytics.daily.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * Holds today's sales, the plan, plan implementation and update time; every field may be null.
 */
class RtoDaily(
    val salesToday: Int?,
    val plan: Int?,
    val planImplementation: Int?,
    val updatedAt: LocalDateTime?,
)
