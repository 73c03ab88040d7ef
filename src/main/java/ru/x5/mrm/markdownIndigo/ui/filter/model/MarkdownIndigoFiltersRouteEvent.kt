/*
 * Navigation requests from the filter view model: return the chosen filter, or open a date picker
 * with an initial date and optional bounds.
 */
package ru.x5.mrm.markdownIndigo.ui.filter.model

import java.time.LocalDateTime
import java.util.Date

sealed class MarkdownIndigoFiltersRouteEvent {

    class Result(
        val selectedStates: List<Int>?,
        val creationDate : LocalDateTime?,
    ) : MarkdownIndigoFiltersRouteEvent()

    class OpenDatePicker(
        val date : Date,
        val constraintStart : Date?,
        val constraintEnd : Date?
    ) : MarkdownIndigoFiltersRouteEvent()
}
