/*
 * Holds the state of a filter screen where the user picks application statuses by id and a
 * creation date. Load fetches the statuses from the interactor and seeds the selection and date
 * from the event. Checkbox, date and reset events then edit these fields, and every change except
 * a checkbox toggle is pushed as a new UI state built by the state manager. Apply hands the
 * selection and date back through a route result, and the date picker is opened through a route
 * event.
 */
package ru.x5.mrm.markdownIndigo.ui.filter

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.ofTimeStamp
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplicationState
import ru.x5.mrm.markdownIndigo.domain.MarkdownIndigoInteractor
import ru.x5.mrm.markdownIndigo.ui.filter.model.MarkdownIndigoFiltersRouteEvent
import ru.x5.mrm.markdownIndigo.ui.filter.model.MarkdownIndigoFiltersUIEvent
import ru.x5.mrm.markdownIndigo.ui.filter.model.MarkdownIndigoFiltersUIState

class MarkdownIndigoFiltersViewModel(
    stateManager : MarkdownIndigoFiltersStateManager,
    private val interactor: MarkdownIndigoInteractor
) : BaseViewModel<MarkdownIndigoFiltersUIEvent, MarkdownIndigoFiltersUIState, MarkdownIndigoFiltersRouteEvent, MarkdownIndigoFiltersStateManager>(
    stateManager
) {

    /**
     * Statuses from the last successful Load, passed unchanged to every update call; stays empty
     * until Load succeeds.
     */
    private var states = listOf<MarkdownApplicationState>()
    /**
     * Assigned only by Load and Reset, so StateChecked before a successful Load would hit
     * an uninitialised list.
     */
    private lateinit var selectedStates : MutableList<Int>
    /**
     * Null means no date filter; set by Load and by the picker result, and cleared by Reset.
     */
    private var creationDate: LocalDateTime? = null

    override fun handleUIEvent(event: MarkdownIndigoFiltersUIEvent) {
        when(event) {
            is MarkdownIndigoFiltersUIEvent.Load -> handleLoad(event)
            is MarkdownIndigoFiltersUIEvent.StateChecked -> handleStateChecked(event.stateId, event.isChecked)
            MarkdownIndigoFiltersUIEvent.Apply -> handleApply()
            MarkdownIndigoFiltersUIEvent.Reset -> handleReset()
            is MarkdownIndigoFiltersUIEvent.SelectedDate -> handleDateSelected(event.selectedDate)
            MarkdownIndigoFiltersUIEvent.OpenDatePicker -> handleOpenDatePicker()
        }
    }

    private fun handleLoad(event: MarkdownIndigoFiltersUIEvent.Load) {
        // On failure the error carries a retry action that reloads with the same event
        launchWithError({
            throw it.addAction { handleLoad(event) }
        }) {
            // Loading is switched on before the fetch and off in finally, so it is cleared even
            // when the fetch throws; the fields below are assigned only if the fetch succeeds.
            val applicationStates = try {
                postUIState(stateManager.createLoadingState(true))
                interactor.getApplicationStatuses()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            states = applicationStates
            // A null selection from the caller becomes an empty list, and copying it keeps later
            // toggles from changing the caller's list.
            selectedStates = event.selectedStates?.toMutableList() ?: mutableListOf()
            creationDate = event.creationDate
            postUIState(stateManager.update(states, selectedStates, creationDate))
        }
    }

    /**
     * Edits the selection in place without posting a state, so the change is seen only by later
     * update calls and Apply; remove drops only the first matching id.
     */
    private fun handleStateChecked(stateId: Int, checked: Boolean) {
        if(checked) {
            selectedStates.add(stateId)
        } else {
            selectedStates.remove(stateId)
        }
    }

    private fun handleOpenDatePicker() {
        // Converts the stored local date-time to a Date in the device's default zone, or uses the
        // current moment when no date is set.
        val initDate = creationDate?.atZone(ZoneId.systemDefault())?.toInstant()?.let { Date.from(it) } ?: Date()
        val today = Date()
        // The route carries no lower bound and today as the upper bound.
        postRouteEvent(MarkdownIndigoFiltersRouteEvent.OpenDatePicker(initDate, null, today))
    }

    private fun handleDateSelected(selectedDate: Long?) {
        // A null timestamp clears the date filter.
        creationDate = selectedDate?.let(::ofTimeStamp)
        postUIState(stateManager.update(states, selectedStates, creationDate))
    }

    private fun handleApply() {
        // Before a completed Load there is no selection to return, so Apply does nothing.
        if (!::selectedStates.isInitialized) return
        postRouteEvent(MarkdownIndigoFiltersRouteEvent.Result(selectedStates, creationDate))
    }

    private fun handleReset() {
        // A new list is assigned instead of clearing the old one, so a Result already emitted
        // keeps its contents; the loaded statuses stay listed.
        selectedStates = mutableListOf()
        creationDate = null
        postUIState(stateManager.update(states, selectedStates, creationDate))
    }
}
