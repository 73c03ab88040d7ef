/*
 * Holds constants for the incident section: a 14-day incident span and a 700 ms debounce for
 * quantity input.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val INCIDENT_TIME_SPAN_DAYS = 14
internal val QUANTITY_INPUT_DEBOUNCE: Duration = 700.toDuration(DurationUnit.MILLISECONDS)
