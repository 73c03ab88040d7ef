/*
 * Holds display text, formatted values and color strings for a summary and its detail view; every
 * property is nullable, so any field may be absent.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.model

/**
 * hasDetail is also nullable, so a consumer must choose how a null flag is treated.
 */
data class EbitdarPrevClusterDomain(
    val hasDetail: Boolean?,
    val period: String?,

    val primaryText: String?,
    val secondaryText: String?,
    val descriptionText: String?,
    val mainColor: String?,

    val detailPeriodText: String?,
    val detailUpdatedAtText: String?,
    val detailFactPctColor: String?,
    val detailPlanPctColor: String?,
    val factFmt: String?,
    val factPctFmt: String?,
    val planFmt: String?,
    val planPctFmt: String?,

    val updateFrequency: String?,

    val banner: String?
)
