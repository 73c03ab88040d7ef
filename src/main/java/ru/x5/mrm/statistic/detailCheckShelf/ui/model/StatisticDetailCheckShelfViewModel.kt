/*
 * Drives the shelf-check statistics detail screen: UI events come in through handleUIEvent and
 * leave as state updates built by the state manager or as route events. Init must arrive first,
 * since it stores the parameters, seeds the filters, starts loading and opens the product
 * subscription that later events read. The product list and chosen filters are kept here, and
 * every update rebuilds state from both, so changing filters or receiving new products redraws
 * without a reload.
 */
package ru.x5.mrm.statistic.detailCheckShelf.ui.model

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.detailCheckShelf.domain.StatisticDetailCheckShelfInteractor
import ru.x5.mrm.statistic.detailCheckShelf.domain.StatisticDetailCheckShelfProduct
import ru.x5.mrm.statistic.detailCheckShelf.ui.StatisticDetailCheckShelfStateManager
import ru.x5.mrm.statistic.filter.DialogData

class StatisticDetailCheckShelfViewModel(
    private val interactor: StatisticDetailCheckShelfInteractor,
    stateManager: StatisticDetailCheckShelfStateManager
) :
    BaseViewModel<
            StatisticDetailCheckShelfUIEvent,
            StatisticDetailCheckShelfUIState,
            StatisticDetailCheckShelfRouteEvent,
            StatisticDetailCheckShelfStateManager>(stateManager) {

    /**
     * Set only by Init; any other event that reads it before Init throws on access. Item clicks
     * replace it with a copy carrying the clicked product's plu and name.
     */
    private lateinit var params: StatisticDetailParameters
    /**
     * Latest list from the subscription; it stays empty until the first emission, so item clicks
     * before then find no match.
     */
    private var productList: List<StatisticDetailCheckShelfProduct> = emptyList()
    /**
     * One list object kept for the view model's lifetime and refilled in place, not replaced; it
     * is what state updates and the filter dialog receive.
     */
    private val multiChoiceFilters: MutableList<ButtonData> = mutableListOf()

    override fun handleUIEvent(event: StatisticDetailCheckShelfUIEvent) {
        when (event) {
            is StatisticDetailCheckShelfUIEvent.Init -> {
                handleInit(event.params)
                // Runs after handleInit because the subscription reads the params it stores.
                subscribeOnProductList()
            }
            is StatisticDetailCheckShelfUIEvent.ItemClicked -> handleItemClicked(event.plu)
            StatisticDetailCheckShelfUIEvent.FilterClicked -> handleFilterClicked()
            is StatisticDetailCheckShelfUIEvent.FiltersSelected -> handleFilterSelected(
                event.list
            )
            StatisticDetailCheckShelfUIEvent.OnBackPressed -> postRouteEvent(
                StatisticDetailCheckShelfRouteEvent.Finish
            )
        }
    }

    private fun handleFilterSelected(list: List<ButtonData>) {
        // Replaces the whole selection with the dialog's result rather than merging it.
        multiChoiceFilters.clear()
        multiChoiceFilters.addAll(list)
        postUIState(
            stateManager.update(
                StatisticDetailCheckShelfData(
                    productList = productList,
                    subtype = params.subtype,
                    filters = multiChoiceFilters
                )
            )
        )
    }

    private fun handleFilterClicked() {
        val filterDialogData = getFilterDialogData(multiChoiceFilters)
        postRouteEvent(StatisticDetailCheckShelfRouteEvent.OpenFilter(filterDialogData))
    }

    private fun handleItemClicked(plu: String) {
        // first throws if no product has this plu.
        productList.first { plu == it.plu }.apply {
            params = params.copy(plu = this.plu, name = this.name)
            postRouteEvent(StatisticDetailCheckShelfRouteEvent.OpenDetail(params))
        }
    }

    private fun handleInit(params: StatisticDetailParameters) {
        this.params = params
        createMultiChoiceFilters(params.subtype)
        postUIState(stateManager.initState(params.subtype, multiChoiceFilters))
        load(params)
    }

    private fun load(params: StatisticDetailParameters) {
        // On failure the error is rethrown with a retry action attached
        launchWithError({ throw it.addAction { load(params) } }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.load(params)
            } finally {
                // Posted in finally so the loading indicator is cleared on success, failure or
                // cancellation alike.
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun subscribeOnProductList() {
        launch {
            interactor.subscribeOnProductsList(params)
                .collect {
                    // Each emission replaces the list outright; the current filters are reused
                    // unchanged.
                    productList = it
                    postUIState(
                        stateManager.update(
                            StatisticDetailCheckShelfData(
                                productList = productList,
                                subtype = params.subtype,
                                filters = multiChoiceFilters
                            )
                        )
                    )
                }
        }
    }

    private fun getFilterDialogData(filters: List<ButtonData>): DialogData {
        return DialogData(
            multiChoiceTitle = stateManager.statusTitle,
            multiChoiceData = filters
        )
    }

    private fun createMultiChoiceFilters(subtype: List<String>) {
        multiChoiceFilters.clear()
        multiChoiceFilters.addAll(stateManager.createCheckShelfMultiChoiceFilters(subtype))
    }
}
