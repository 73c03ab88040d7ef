/*
 * Daily widget figures and their update time, each field nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.model

import kotlinx.datetime.LocalDateTime

data class RtoDaily(
    val salesToday: Int?,
    val plan: Int?,
    val planImplementation: Int?,
    val updatedAt: LocalDateTime?
)
