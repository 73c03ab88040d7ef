/*
 * Runs the detail screen for expiration-check statistics. The Init event stores the parameters,
 * builds the subtype filter buttons, posts the initial state and starts a load through the
 * interactor. It then collects the interactor's product flow and re-renders the screen on each
 * emission. Selecting filters rewrites the subtype list in the parameters and reloads, while item
 * and filter clicks become route events. Init must come first, because params is lateinit and the
 * item and filter-selection handlers read it.
 */
package ru.x5.mrm.statistic.detailCheckExp.ui.model

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.detailCheckExp.domain.StatisticDetailCheckExpInteractor
import ru.x5.mrm.statistic.detailCheckExp.domain.StatisticDetailCheckExpProduct
import ru.x5.mrm.statistic.detailCheckExp.ui.StatisticDetailCheckExpStateManager
import ru.x5.mrm.statistic.filter.DialogData
import ru.x5.mrm.statistic.main.ui.model.StatisticCheckExpirationSubType

class StatisticDetailCheckExpViewModel(
    private val interactor: StatisticDetailCheckExpInteractor,
    stateManager: StatisticDetailCheckExpStateManager
) : BaseViewModel<
        StatisticDetailCheckExpUIEvent,
        StatisticDetailCheckExpUIState,
        StatisticDetailCheckExpRouteEvent,
        StatisticDetailCheckExpStateManager>(stateManager) {

    private lateinit var params: StatisticDetailParameters
    private var productList: List<StatisticDetailCheckExpProduct> = emptyList()
    /**
     * The same list instance goes into the state and dialog data, so its contents are cleared and
     * refilled in place instead of the field being reassigned.
     */
    private val multiChoiceFilters = mutableListOf<ButtonData>()

    override fun handleUIEvent(event: StatisticDetailCheckExpUIEvent) {
        when (event) {
            is StatisticDetailCheckExpUIEvent.Init -> {
                // Init has to run before the subscription, since the flow is requested with the
                // params value that exists at that moment; later copies of params do not change
                // it.
                handleInit(event.params)
                subscribeOnProductList()
            }
            is StatisticDetailCheckExpUIEvent.ItemClicked -> handleItemClicked(event.plu)
            is StatisticDetailCheckExpUIEvent.FilterClicked -> handleFilterClicked()
            is StatisticDetailCheckExpUIEvent.OnBackPressed -> postRouteEvent(StatisticDetailCheckExpRouteEvent.Finish)
            is StatisticDetailCheckExpUIEvent.FiltersSelected -> handleFilterSelected(event.list)
        }
    }

    private fun handleFilterSelected(list: List<ButtonData>) {
        multiChoiceFilters.clear()
        multiChoiceFilters.addAll(list)

        postUIState(
            stateManager.update(
                StatisticDetailCheckExpData(
                    params.subtype,
                    productList,
                    multiChoiceFilters
                )
            )
        )

        // The new params are stored so that later item clicks and reloads also carry the chosen
        // subtypes.
        params = params.copy(subtype = multiChoiceFilters.mapMultiChoiceFilterToSubtype())

        load(params = params)
    }

    /**
     * Each checked button's buttonId is used as an index into the entries. For example, checked
     * ids 0 and 2 give the type strings of the first and third subtypes, and unchecked buttons are
     * dropped.
     */
    private fun List<ButtonData>.mapMultiChoiceFilterToSubtype(): List<String> =
        this.filter { it.isChecked }
            .map {StatisticCheckExpirationSubType.entries[it.buttonId].type}


    private fun handleFilterClicked() {
        val filterDialogData = getFilterDialogData()
        postRouteEvent(StatisticDetailCheckExpRouteEvent.OpenFilter(filterDialogData))
    }

    private fun handleItemClicked(plu: String) {
        // first throws if no cached product has this plu.
        val item: StatisticDetailCheckExpProduct = productList.first { it.plu == plu }
        // The plu and name stay in params after this, so they are also sent with later loads.
        params = params.copy(plu = item.plu, name = item.name)
        postRouteEvent(StatisticDetailCheckExpRouteEvent.OpenHistory(params))
    }

    private fun handleInit(params: StatisticDetailParameters) {
        this.params = params

        createMultiChoiceFilters(params.subtype)
        postUIState(stateManager.initState(params.subtype, multiChoiceFilters))

        load(params)
    }

    private fun load(params: StatisticDetailParameters) {
        launchWithError(
            onError = { throw it.addAction { load(params) } },
            block = {
                postUIState(stateManager.createLoadingState(isShow = true))
                try {
                    interactor.load(params)
                } finally {
                    postUIState(stateManager.createLoadingState(isShow = false))
                }
            }
        )
    }

    private fun subscribeOnProductList() {
        launch {
            interactor.subscribeOnProductsList(
                params = params
            ).collect {
                // Cached so that item clicks can look up a product by plu.
                productList = it
                postUIState(
                    stateManager.update(
                        StatisticDetailCheckExpData(
                            params.subtype,
                            productList,
                            multiChoiceFilters
                        )
                    )
                )
            }
        }
    }

    private fun getFilterDialogData(): DialogData {
        return DialogData(
            multiChoiceTitle = stateManager.statusTitle,
            multiChoiceData = multiChoiceFilters
        )
    }

    private fun createMultiChoiceFilters(subStatus: List<String>) {
        multiChoiceFilters.clear()
        // Each subtype string is converted with of() before the state manager builds the buttons.
        multiChoiceFilters.addAll(stateManager.createCheckExpirationMultiChoiceFilters(
            subStatus.map { StatisticCheckExpirationSubType.of(it) }))
    }
}
