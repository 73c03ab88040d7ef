/*
 * Carries the nullable start and end dates for an Srto detail load request.
 */
package ru.x5.dalnetra.reporting.domain.ts4.srto.detail.model

import kotlinx.datetime.LocalDate

data class SrtoLoadParams(
    val dateFrom: LocalDate?,
    val dateTo: LocalDate?
)
