/*
 * User actions sent to the filter screen, from setup with initial screen data through editing
 * dates, supplier and product name to saving or resetting. Actions without a payload are data
 * objects; the rest are classes carrying the entered value.
 */
package ru.x5.mrm.acceptance.ui.filter.model

import java.time.LocalDate

import ru.x5.mrm.acceptance.ui.filter.DSFilterScreenData

sealed class DSFilterUIEvent {
    class Init(val data: DSFilterScreenData) : DSFilterUIEvent()
    data object Back : DSFilterUIEvent()
    data object Close : DSFilterUIEvent()
    data object ChooseSupplier : DSFilterUIEvent()
    data object RemoveSupplier : DSFilterUIEvent()
    class OnSupplierClicked(val name: String) : DSFilterUIEvent()
    data object RemoveProductName : DSFilterUIEvent()
    data object ProductNameClick : DSFilterUIEvent()
    data object Save : DSFilterUIEvent()
    data object ResetAll : DSFilterUIEvent()
    data object OnDateFromRemoved : DSFilterUIEvent()
    data object OnDateToRemoved : DSFilterUIEvent()
    /**
     * Takes a non-null date; clearing a date is the separate removed event instead.
     */
    class OnDateFromChanged(val date: LocalDate) : DSFilterUIEvent()
    class OnDateToChanged(val date: LocalDate) : DSFilterUIEvent()
    class OnProductNameEntered(val name: String) : DSFilterUIEvent()
    class Search(val searchQuery: String) : DSFilterUIEvent()
}
