/*
 * Carries an optional date range in which either bound may be null.
 */
package ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model

import kotlinx.datetime.LocalDate

data class ServiceSpeedLoadParams(
    val dateFrom: LocalDate?,
    val dateTo: LocalDate?
)
