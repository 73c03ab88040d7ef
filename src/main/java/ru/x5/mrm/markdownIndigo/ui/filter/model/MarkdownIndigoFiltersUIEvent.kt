/*
 * User actions the filter view model handles; Load has to succeed first, because it creates the
 * selection that checkbox toggles edit.
 */
package ru.x5.mrm.markdownIndigo.ui.filter.model

import java.time.LocalDateTime

sealed class MarkdownIndigoFiltersUIEvent {
    class Load(
        val selectedStates: List<Int>?,
        val creationDate : LocalDateTime?,
    ) : MarkdownIndigoFiltersUIEvent()
    class StateChecked(
        val stateId: Int,
        val isChecked: Boolean,
    ) : MarkdownIndigoFiltersUIEvent()
    object Apply : MarkdownIndigoFiltersUIEvent()
    object Reset : MarkdownIndigoFiltersUIEvent()
    object OpenDatePicker : MarkdownIndigoFiltersUIEvent()
    /**
     * Raw picker timestamp; null clears the chosen date.
     */
    class SelectedDate(val selectedDate : Long?) : MarkdownIndigoFiltersUIEvent()
}
