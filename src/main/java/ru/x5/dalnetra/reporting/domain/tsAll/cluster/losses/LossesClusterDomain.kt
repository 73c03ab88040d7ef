package ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses

import kotlinx.datetime.LocalDateTime

/**
 * Domain model for the losses cluster widget.
 */
data class LossesClusterDomain(
    val hasDetail: Boolean?,
    val period: String?,
    val primaryText: String?,
    val secondaryText: String?,
    val descriptionText: String?,
    val mainColor: String?,
    val goalPct: Double?,
    val banner: String?,
    val updatedAt: LocalDateTime?
)
