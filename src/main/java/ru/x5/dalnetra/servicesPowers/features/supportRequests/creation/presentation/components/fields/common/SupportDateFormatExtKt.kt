/*
 * Formats a date as day.month.year, with no zero padding on day or month.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

import kotlinx.datetime.LocalDate
import kotlinx.datetime.number

internal fun LocalDate.toRusString(): String = "$day.${month.number}.$year"
