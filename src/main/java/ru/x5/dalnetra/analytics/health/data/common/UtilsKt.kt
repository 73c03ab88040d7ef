/*
 * Adds an optional week query parameter to a Ktor URL, formatted with the shared optional
 * LocalDate serializer's format.
 */
package ru.x5.dalnetra.analytics.health.data.common

import io.ktor.http.URLBuilder
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import ru.x5.dalnetra.analytics.common.data.LocalDateOptionalSerializer

private const val WEEK_PARAM_NAME = "week"

internal fun URLBuilder.appendWeekParam(week: LocalDate?) {
    // A null week leaves the URL untouched rather than adding an empty parameter.
    if (week != null) parameters.append(WEEK_PARAM_NAME, week.format(LocalDateOptionalSerializer.format))
}
