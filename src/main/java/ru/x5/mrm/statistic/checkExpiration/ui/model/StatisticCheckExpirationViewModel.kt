/*
 * Turns UI events into filter state and loads of check-expiration statistics through the
 * interactor. Init builds the parameters from the detail parameters, starts a load, builds the
 * multi-choice filters, posts the title and filters, and starts collecting the interactor's item
 * stream into UI state. Selecting filters replaces the stored filters and creation date, rewrites
 * the selected types and creation date in params, and reloads. Clicking the filter button opens
 * the dialog with whatever filters and date were stored last.
 */
package ru.x5.mrm.statistic.checkExpiration.ui.model

import java.util.Date

import kotlinx.coroutines.launch

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.checkExpiration.domain.StatisticCheckExpirationInteractor
import ru.x5.mrm.statistic.checkExpiration.domain.StatisticCheckExpirationType
import ru.x5.mrm.statistic.checkExpiration.ui.StatisticCheckExpirationStateManager
import ru.x5.mrm.statistic.filter.DialogData

class StatisticCheckExpirationViewModel(
    private val interactor: StatisticCheckExpirationInteractor,
    stateManager: StatisticCheckExpirationStateManager
) :
    BaseViewModel<StatisticCheckExpirationUIEvent, StatisticCheckExpirationUIState, StatisticCheckExpirationRouteEvent,
            StatisticCheckExpirationStateManager>(stateManager) {

    /**
     * Buttons last shown in or returned from the filter dialog; replaced as a whole on Init and on
     * each selection, never merged.
     */
    private val changeFilters = mutableListOf<ButtonData>()
    private var creationDate: Date? = null

    /**
     * Set only by Init; a filter selection arriving before Init throws because the lateinit
     * property is still unset.
     */
    lateinit var params: StatisticCheckExpirationParameters

    override fun handleUIEvent(event: StatisticCheckExpirationUIEvent) {
        when (event) {
            is StatisticCheckExpirationUIEvent.Init -> handleInit(event.params)
            is StatisticCheckExpirationUIEvent.FilterClicked -> handleFilterClicked()
            is StatisticCheckExpirationUIEvent.FiltersSelected -> handleFilterSelected(
                event.multiChoiceFilters,
                event.creationDate
            )
        }
    }

    private fun handleFilterSelected(multiChoiceFilters: List<ButtonData>, creationDate: Long?) {
        changeFilters.clear()
        changeFilters.addAll(multiChoiceFilters)
        // A null timestamp clears the date, so the next dialog opens without one.
        this.creationDate = creationDate?.let { Date(it) }
        postUIState(stateManager.updateTitles(filters = multiChoiceFilters))
        val selectedFilters =
            multiChoiceFilters.filter { it.isChecked }.map {
                // The button id is used as an index into the enum entries, so an id of 1 picks the
                // second type; an id outside the entries throws.
                StatisticCheckExpirationType.entries[it.buttonId]
            }
        params.selectedTypes.run {
            clear()
            addAll(selectedFilters)
        }
        // Params keeps its own Date built from the same milliseconds.
        params.createdAt = creationDate?.let { Date(it) }
        load(params)
    }

    private fun handleInit(detailParams: StatisticDetailParameters) {
        // Each subtype from the detail parameters becomes a selected type.
        val list = detailParams.subtype.map { StatisticCheckExpirationType.of(it) }.toMutableList()
        params = StatisticCheckExpirationParameters(detailParams, list)
        load(params)
        changeFilters.clear()
        changeFilters.addAll(stateManager.createCheckExpirationMultiChoiceFilters(params.selectedTypes))
        postUIState(
            stateManager.updateTitles(
                title = detailParams.name,
                filters = changeFilters
            )
        )
        subscribeOnCheckExpirationItemList()

    }

    private fun handleFilterClicked() {
        val filterDialogData = getFilterDialogData(changeFilters, creationDate)
        postRouteEvent(StatisticCheckExpirationRouteEvent.OpenFilter(filterDialogData))
    }

    private fun getFilterDialogData(filters: List<ButtonData>, creationDate: Date?): DialogData =
        DialogData(
            isCalendarShown = true,
            creationDate = creationDate,
            multiChoiceTitle = stateManager.changesTitle,
            multiChoiceData = filters
        )

    private fun load(params: StatisticCheckExpirationParameters) {
        launchWithError(block = {
            try {
                // The loading flag is cleared on both success and failure, so a failed load does
                // not leave the loading state shown.
                postUIState(stateManager.createLoadingState(true))
                interactor.load(params = params)
                postUIState(stateManager.createLoadingState(false))
            } catch (t: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                throw t
            }
        }, onError = {
            // Rethrow the error with a retry action that reloads the same parameters
            throw it.addAction {
                // The retry reuses the same params object, and filter selections mutate it, so a
                // retry loads the selection current at retry time.
                load(params = params)
            }
        })
    }

    private fun subscribeOnCheckExpirationItemList() {
        launch {
            interactor.subscribeOnCheckExpirationItemList().collect {
                // Each emitted list replaces the list in UI state.
                postUIState(stateManager.update(list = it))
            }
        }
    }
}
