/*
 * Drives the price tag statistics screen by turning UI events into loads through the interactor
 * and into states built by the state manager. Init must come first, because it creates the
 * parameters that a later filter selection mutates; it also resets the filter buttons and starts
 * collecting the item stream. A filter tap opens a dialog seeded with the current buttons and
 * date. The returned selection is stored, mapped to price tag types, and then triggers a reload.
 */
package ru.x5.mrm.statistic.priceTags.ui.model

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.filter.DialogData
import ru.x5.mrm.statistic.priceTags.domain.StatisticPriceTagInteractor
import ru.x5.mrm.statistic.priceTags.domain.StatisticPriceTagType
import ru.x5.mrm.statistic.priceTags.ui.StatisticPriceTagStateManager
import java.util.Date

class StatisticPriceTagViewModel(
    private val interactor: StatisticPriceTagInteractor,
    stateManager: StatisticPriceTagStateManager
) : BaseViewModel<
        StatisticPriceTagUIEvent,
        StatisticPriceTagUIState,
        StatisticPriceTagRouteEvent,
        StatisticPriceTagStateManager>(stateManager) {

    /**
     * Current filter buttons, reused to seed the dialog on the next tap.
     */
    private val resultFilters: MutableList<ButtonData> = mutableListOf()
    /**
     * Date shown in the dialog; set from the same value as params.createdAt.
     */
    private var creationDate: Date? = null
    private lateinit var params: StatisticPriceTagParameters

    override fun handleUIEvent(event: StatisticPriceTagUIEvent) {
        when (event) {
            is StatisticPriceTagUIEvent.Init -> handleInit(event.params)
            is StatisticPriceTagUIEvent.FilterClicked -> handleFilterClicked()
            is StatisticPriceTagUIEvent.FiltersSelected -> handleFilterSelected(
                event.multiChoiceFilters,
                event.creationDate
            )
        }
    }

    private fun handleInit(detailParams: StatisticDetailParameters) {
        // Fresh parameters, so every Init restores the four default types and clears the creation
        // date.
        params = StatisticPriceTagParameters(detailParams)
        resultFilters.clear()
        resultFilters.addAll(stateManager.createPriceTagMultiChoiceFilters())

        load(params)
        postUIState(stateManager.updateTitles(detailParams.name, resultFilters))
        subscribeOnPriceTagItemList()
    }

    private fun handleFilterClicked() {
        val filterDialogData = filterDialogData(resultFilters, creationDate)
        postRouteEvent(StatisticPriceTagRouteEvent.OpenFilter(filterDialogData))
    }

    private fun filterDialogData(filters: List<ButtonData>, creationDate: Date?) = DialogData(
        multiChoiceData = filters, creationDate = creationDate, isCalendarShown = true,
        multiChoiceTitle = stateManager.resultTitle
    )

    private fun handleFilterSelected(multiChoiceFilters: List<ButtonData>, creationDate: Long?) {
        resultFilters.clear()
        resultFilters.addAll(multiChoiceFilters)
        // Converts milliseconds to a Date; a null value clears the date for the next dialog.
        this.creationDate = creationDate?.let { Date(it) }
        postUIState(stateManager.updateTitles(filters = multiChoiceFilters))

        val selectedFilters = mapMultiChoiceFilterToPriceTagType(multiChoiceFilters)
        // Changes the list in place inside params, so the next load sends only the checked types.
        params.selectedTypes.apply {
            clear()
            addAll(selectedFilters)
        }
        params.createdAt = creationDate?.let { Date(creationDate) }

        load(params)
    }

    // A checked button's id is the index of its price tag type
    private fun mapMultiChoiceFilterToPriceTagType(filters: List<ButtonData>): List<StatisticPriceTagType> {
        // Example: a button with id 0 that is checked and one with id 1 that is not yield a list
        // holding only entries[0].
        return filters.filter { it.isChecked }.map { StatisticPriceTagType.entries[it.buttonId] }
    }

    private fun load(params: StatisticPriceTagParameters) {
        // On failure the error is rethrown with a retry action attached
        launchWithError({ t ->
            throw t.addAction { load(params) }
        }) {
            try {
                // The finally block clears the loading flag whether the interactor load returns or
                // throws.
                postUIState(stateManager.createLoadingState(true))
                interactor.load(params)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun subscribeOnPriceTagItemList() {
        launch {
            // Each emitted item list becomes a new UI state through the state manager.
            interactor.subscribeOnPriceTagItemList().collect {
                postUIState(stateManager.update(it))
            }
        }
    }
}
