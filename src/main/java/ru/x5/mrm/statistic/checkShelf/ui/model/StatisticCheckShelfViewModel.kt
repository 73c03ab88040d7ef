/*
 * Drives the check-shelf statistics screen by turning UI events into filter state, loading
 * requests and route events. Init builds the request parameters and the basket and state filter
 * lists through the state manager, posts the titles, starts a load and subscribes to the item
 * stream, whose emissions become list UI states. Selecting filters rewrites the stored lists,
 * copies only the checked or selected entries into params as enum values, and reloads. A filter
 * click opens the dialog with the current lists and date. Init must come before any filter event,
 * because params is assigned only there.
 */
package ru.x5.mrm.statistic.checkShelf.ui.model

import java.util.Date
import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.checkShelf.data.StatisticCheckShelfParameters
import ru.x5.mrm.statistic.checkShelf.domain.StatisticCheckShelfInteractor
import ru.x5.mrm.statistic.checkShelf.ui.StatisticCheckShelfStateManager
import ru.x5.mrm.statistic.filter.DialogData
import ru.x5.mrm.statistic.main.domain.StatisticCheckShelfType
import ru.x5.mrm.statistic.main.ui.model.StatisticSubType

class StatisticCheckShelfViewModel(
    private val interactor: StatisticCheckShelfInteractor,
    stateManager: StatisticCheckShelfStateManager,
) : BaseViewModel<StatisticCheckShelfUIEvent, StatisticCheckShelfUIState, StatisticCheckShelfRouteEvent, StatisticCheckShelfStateManager>(stateManager) {

    /**
     * Assigned only in handleInit, so reading it before an Init event throws.
     */
    private lateinit var params: StatisticCheckShelfParameters

    /**
     * Holds every option, checked or not, so the dialog can show the whole list again; params
     * receive only the checked ones.
     */
    private val basketFilters: MutableList<ButtonData> = mutableListOf()
    private val stateFilters: MutableList<ChipData> = mutableListOf()
    /**
     * Kept only to preselect the date when the dialog is reopened.
     */
    private var creationDate: Date? = null

    override fun handleUIEvent(event: StatisticCheckShelfUIEvent) {
        when (event) {
            is StatisticCheckShelfUIEvent.Init -> handleInit(event.params)
            is StatisticCheckShelfUIEvent.FilterClicked -> handleFilterClicked()
            is StatisticCheckShelfUIEvent.FiltersSelected -> with(event) {
                handleFiltersSelected(event.multiChoiceList, event.chipsList, event.creationDate)
            }
        }
    }

    private fun handleFiltersSelected(
        multiChoiceList: List<ButtonData>?,
        chipsList: List<ChipData>?,
        creationDate: Long?
    ) {
        // A null list keeps the previous filters, but a null creationDate below clears both the
        // stored date and params.createdAt.
        multiChoiceList?.let {
            basketFilters.clear()
            basketFilters.addAll(multiChoiceList)
        }
        chipsList?.let {
            stateFilters.clear()
            stateFilters.addAll(chipsList)
        }
        this.creationDate = creationDate?.let { Date(it) }
        postUIState(
            stateManager.updateTitles(
                multiChoiceFilters = basketFilters,
                chipsFilters = stateFilters
            )
        )

        val selectedBasketFilters = mapBasketFilterToCheckShelfType(basketFilters)
        // The parameter lists are cleared and refilled in place rather than replaced.
        params.selectedTypes.clear()
        params.selectedTypes.addAll(selectedBasketFilters)

        val selectedStates = mapStateFilterToStateType(stateFilters)
        params.selectedStates.clear()
        params.selectedStates.addAll(selectedStates)

        params.createdAt = creationDate?.let { Date(it) }

        load(params)
    }

    /**
     * buttonId is used as an index into StatisticCheckShelfType.entries, so it must be a valid
     * ordinal; buttonId 0 maps to the first declared entry.
     */
    private fun mapBasketFilterToCheckShelfType(filters: List<ButtonData>): List<StatisticCheckShelfType> {
        return filters
            .filter { it.isChecked }
            .map { StatisticCheckShelfType.entries[it.buttonId] }
    }

    /**
     * Chip id indexes StateType.entries the same way; the result keeps the order of the selected
     * chips, each expanded in place.
     */
    private fun mapStateFilterToStateType(filters: List<ChipData>): List<StateType> {
        return filters
            .filter { it.isSelected }
            .map { StateType.entries[it.id] }
            .flatMap {
                when (it) {
                    // Выбрав "новая", фильтруем и по "переоткрыта" одновременно
                    StateType.NEW -> listOf(StateType.NEW, StateType.REOPENED)
                    else -> listOf(it)
                }
            }
    }

    private fun handleFilterClicked() {
        val filterDialogData = getFilterDialogData(basketFilters, stateFilters, creationDate)
        postRouteEvent(StatisticCheckShelfRouteEvent.OpenFilter(filterDialogData))
    }

    private fun getFilterDialogData(
        multiChoiceFilters: List<ButtonData>,
        chipsFilters: List<ChipData>,
        creationDate: Date?
    ): DialogData {
        val basketTitle = stateManager.basketTitle
        val stateTitle = stateManager.stateTitle
        // Arguments are positional, so their order must match the DialogData constructor: state
        // title and chips, the flag, the date, then basket title and buttons.
        return DialogData(
            stateTitle,
            chipsFilters,
            true,
            creationDate,
            basketTitle,
            multiChoiceFilters,
        )
    }

    private fun handleInit(detailParams: StatisticDetailParameters) {
        params = StatisticCheckShelfParameters(detailParams)

        basketFilters.clear()
        // Built from the incoming selected types and states, so the initial checks mirror the
        // parameters.
        basketFilters.addAll(stateManager.createBasketFilters(params.selectedTypes))
        stateFilters.clear()
        stateFilters.addAll(stateManager.createStateFilters(params.selectedStates))
        postUIState(
            stateManager.updateTitles(
                name = detailParams.name,
                multiChoiceFilters = basketFilters,
                chipsFilters = stateFilters
            )
        )
        load(params)
        subscribeOnCheckShelfItemList()
    }

    private fun load(params: StatisticCheckShelfParameters) {
        // On failure the error is rethrown with a retry action that calls load again with the same
        // parameters.
        launchWithError(
            onError = {
                throw it.addAction(action = { load(params) })
            }
        ) {
            // The finally block hides the loading indicator whether interactor.load succeeds or
            // throws.
            try {
                postUIState(stateManager.createLoadingState(isShow = true))
                interactor.load(params)
            } finally {
                postUIState(stateManager.createLoadingState(isShow = false))
            }
        }
    }

    private fun subscribeOnCheckShelfItemList() {
        launch {
            // Each emission posts a new list state; the subtype comes from the first element of
            // detailParams.subtype, which must not be empty.
            interactor.subscribeOnCheckShelfItemList().collect { data ->
                postUIState(
                    stateManager.update(
                        list = data,
                        subtype = StatisticSubType.of(params.detailParams.subtype[0])
                    )
                )
            }
        }
    }
}
