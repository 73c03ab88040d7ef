/*
 * Drives a screen that lists products for a price-tag statistic subtype and date range. It turns
 * UI events into route events or new UI states, asks the interactor to load data, and re-renders
 * whenever the interactor's product flow emits. The Init event must come first, because it sets
 * the lateinit params, builds the filter chips and starts the subscription that every later
 * handler depends on. The product list, filters, wrong-undone tags and footer visibility are
 * cached fields, kept in step by the flow collector and reused by later events.
 */
package ru.x5.mrm.statistic.detailPriceTags.ui.model

import java.util.Date

import kotlinx.coroutines.launch

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.inUTC
import ru.x5.mrm.core.ktx.startOfDay
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.statistic.detailPriceTags.domain.StatisticDetailPriceTagsInteractor
import ru.x5.mrm.statistic.detailPriceTags.domain.StatisticDetailPriceTagsProduct
import ru.x5.mrm.statistic.detailPriceTags.ui.StatisticDetailPriceTagsStateManager
import ru.x5.mrm.statistic.filter.DialogData
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType
import ru.x5.una.features.scan.common.ui.model.UiBarcode

internal class StatisticDetailPriceTagsViewModel(
    private val interactor: StatisticDetailPriceTagsInteractor,
    stateManager: StatisticDetailPriceTagsStateManager
) :
    BaseViewModel<StatisticDetailPriceTagsUIEvent, StatisticDetailPriceTagsUIState,
            StatisticDetailPriceTagsRouteEvent, StatisticDetailPriceTagsStateManager>(stateManager) {

    /**
     * Set by Init and replaced on filter selection or item click. Any handler that reads it before
     * Init throws UninitializedPropertyAccessException.
     */
    private lateinit var params: StatisticDetailParameters
    /**
     * Recomputed on each flow emission and reused when a filter selection posts a new state.
     */
    private var isFooterVisible = false
    private var productList: List<StatisticDetailPriceTagsProduct> = emptyList()
    private val multiChoiceFilters = mutableListOf<ButtonData>()
    /**
     * Derived from productList and layout, and recomputed when either changes, so Print always
     * sends tags carrying the current layout type.
     */
    private var wrongUndonePriceTags = emptyList<ProductPriceTag>()
    private var layout: Layout? = null
    /**
     * Sticky flag reported on back press: once set it stays true. It is set by a non-empty
     * PriceTagList event or by a non-empty barcode scan.
     */
    private var mainStatisticIsNeedToBeUpdated = false

    override fun handleUIEvent(event: StatisticDetailPriceTagsUIEvent) {
        when (event) {
            is StatisticDetailPriceTagsUIEvent.Init -> {
                // Must run before the subscription, which reads params when it creates the flow.
                handleInit(event.params)
                subscribeOnProductList()
            }

            is StatisticDetailPriceTagsUIEvent.ItemClicked -> handleItemClicked(event.plu)
            is StatisticDetailPriceTagsUIEvent.FilterClicked -> handleFilterClicked()
            is StatisticDetailPriceTagsUIEvent.FiltersSelected -> handleFilterSelected(event.list)
            is StatisticDetailPriceTagsUIEvent.PrintWrongUndone -> postRouteEvent(
                StatisticDetailPriceTagsRouteEvent.Print(
                    wrongUndonePriceTags
                )
            )

            is StatisticDetailPriceTagsUIEvent.OpenLayoutSettings -> postRouteEvent(
                StatisticDetailPriceTagsRouteEvent.OpenLayoutSettings(
                    layout
                )
            )

            is StatisticDetailPriceTagsUIEvent.PriceTagList -> mainStatisticIsNeedToBeUpdated =
                mainStatisticIsNeedToBeUpdated || event.list.isNotEmpty()

            is StatisticDetailPriceTagsUIEvent.OnBackPressed -> postRouteEvent(
                StatisticDetailPriceTagsRouteEvent.Finish(
                    mainStatisticIsNeedToBeUpdated
                )
            )

            is StatisticDetailPriceTagsUIEvent.ScanNotReplacedTags -> postRouteEvent(
                StatisticDetailPriceTagsRouteEvent.ScanNotReplacedTags
            )

            is StatisticDetailPriceTagsUIEvent.BarcodeList -> {
                // Barcodes are dropped unless the scan-button rule holds for the current params
                // and list.
                if (checkIsScanButtonVisible(params, productList))
                    updateProductList(event.barCodes.toList())
            }

            is StatisticDetailPriceTagsUIEvent.SelectedLayout -> handleSelectedLayout(event.layout)
        }
    }

    private fun handleSelectedLayout(layout: Layout?) {
        this.layout = layout
        // Rebuilt so the cached tags carry the new layout type before the next Print.
        wrongUndonePriceTags = getWrongUndonePriceTags(productList)
    }

    /**
     * Returns the PLUs of products whose subtype maps to REPLACED_TOTAL, meaning the products a
     * scan is allowed to update.
     */
    private fun getNotReplacedTags(productList: List<StatisticDetailPriceTagsProduct>): List<String> {
        return productList.filter {
            StatisticPriceTagsSubType.of(it.subtype) == StatisticPriceTagsSubType.REPLACED_TOTAL
        }.map { it.plu }
    }

    private fun handleFilterSelected(list: List<ButtonData>) {
        multiChoiceFilters.clear()
        multiChoiceFilters.addAll(list)
        postUIState(
            stateManager.update(
                StatisticDetailPriceTagsData(
                    params.subtype, productList,
                    multiChoiceFilters, isFooterVisible
                )
            )
        )
        // Only checked filters become the new subtype list. If none are checked it is empty, and
        // the footer and scan-button checks then treat no subtype as selected.
        params = params.copy(subtype = mapMultiChoiceFilterToSubtype(multiChoiceFilters))
        // The reloaded list reaches the screen through the existing subscription, not through this
        // call.
        load(params)
    }

    /**
     * buttonId is used as an index into entries, so it must match an ordinal or the call throws.
     * For example, checked buttons with ids 0 and 2 yield the types of the first and third
     * entries.
     */
    private fun mapMultiChoiceFilterToSubtype(multiChoiceFilters: List<ButtonData>) =
        multiChoiceFilters.filter { it.isChecked }.map { StatisticPriceTagsSubType.entries[it.buttonId].type }

    private fun handleFilterClicked() {
        postRouteEvent(StatisticDetailPriceTagsRouteEvent.OpenFilter(getFilterDialogData()))
    }

    private fun handleItemClicked(plu: String) {
        // Throws NoSuchElementException if the PLU is no longer in the cached list.
        val item = productList.first { it.plu == plu }
        // The copy keeps this plu and name in params, so later loads and filter changes carry them
        // too.
        params = params.copy(plu = item.plu, name = item.name)
        postRouteEvent(StatisticDetailPriceTagsRouteEvent.OpenHistory(params))
    }

    private fun handleInit(params: StatisticDetailParameters) {
        this.params = params
        createMultiChoiceFilters(params.subtype)
        postUIState(stateManager.initState(params.subtype, multiChoiceFilters))
        load(params)
    }

    private fun load(params: StatisticDetailParameters) {
        // On failure, the error is rethrown with a retry action that reruns load with the same
        // params.
        launchWithError(onError = { throwable ->
            throw throwable.addAction(
                action = { load(params) }
            )
        }) {
            // The finally block clears the loading indicator even when interactor.load throws.
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.load(params)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun subscribeOnProductList() {
        launch {
            // The flow is built from params as they were at Init, while the collector below reads
            // the field's current value.
            interactor.subscribeOnProductsList(params).collect {
                productList = it
                // Must come before the footer check, which reads wrongUndonePriceTags.
                wrongUndonePriceTags = getWrongUndonePriceTags(productList)
                isFooterVisible = getIsFooterDataVisible(params, productList)
                postUIState(
                    stateManager.update(
                        StatisticDetailPriceTagsData(
                            params.subtype, productList, multiChoiceFilters, isFooterVisible
                        )
                    )
                )
            }
        }
    }

    /**
     * Only the first selected subtype is considered, and the checks run in order: a correct
     * subtype gives false; a wrong subtype with wrong-undone tags gives true; anything else falls
     * back to the scan rule. For example, [WRONG_TOTAL] with no wrong tags falls through, and the
     * scan rule then returns false.
     */
    private fun getIsFooterDataVisible(
        params: StatisticDetailParameters,
        productList: List<StatisticDetailPriceTagsProduct>
    ): Boolean {
        val selectedSubType = params.subtype.firstOrNull()
        return if (selectedSubType in listOf(
                StatisticPriceTagsSubType.CORRECT_TOTAL.type,
                StatisticPriceTagsSubType.CORRECT_DONE.type
            )
        ) false
        else if (selectedSubType in listOf(
                StatisticPriceTagsSubType.WRONG_TOTAL.type,
                StatisticPriceTagsSubType.WRONG_DONE.type
            ) && wrongUndonePriceTags.isNotEmpty()
        ) true
        else checkIsScanButtonVisible(params, productList)
    }

    /**
     * True only when the first subtype is REPLACED_TOTAL or REPLACED_DONE, the range is a single
     * day equal to today's start of day in UTC milliseconds, and at least one product is still
     * REPLACED_TOTAL. An empty subtype list gives null and so false.
     */
    private fun checkIsScanButtonVisible(
        params: StatisticDetailParameters,
        productList: List<StatisticDetailPriceTagsProduct>
    ): Boolean {
        val selectedSubtype = params.subtype.firstOrNull()
        return if (selectedSubtype in listOf(
                StatisticPriceTagsSubType.REPLACED_TOTAL.type,
                StatisticPriceTagsSubType.REPLACED_DONE.type
            ) && params.dateFrom == params.dateTo && params.dateFrom == Date().startOfDay().inUTC().time
        ) productList.any { StatisticPriceTagsSubType.of(it.subtype) == StatisticPriceTagsSubType.REPLACED_TOTAL }
        else false
    }

    /**
     * Each WRONG_TOTAL product becomes a tag with the current layout type value, or null when no
     * layout is chosen.
     */
    private fun getWrongUndonePriceTags(productList: List<StatisticDetailPriceTagsProduct>) =
        productList.filter {
            StatisticPriceTagsSubType.of(it.subtype) == StatisticPriceTagsSubType.WRONG_TOTAL
        }.map { ProductPriceTag(it.plu, it.name.getOrDummy(), it.thumbnail, layout?.type?.value) }

    private fun createMultiChoiceFilters(subtype: List<String>) {
        multiChoiceFilters.clear()
        multiChoiceFilters.addAll(
            stateManager.createPriceTagMultiChoiceFilters(subtype.mapNotNull {
                StatisticPriceTagsSubType.of(
                    it
                )
            })
        )
    }

    /**
     * Passes the live filter list, so the dialog shows the latest checked state.
     */
    private fun getFilterDialogData() = DialogData(
        multiChoiceTitle = stateManager.statusTitle,
        multiChoiceData = multiChoiceFilters
    )

    private fun updateProductList(barCodeList: List<UiBarcode>) {
        // An empty scan does nothing and leaves the update flag unchanged.
        if (barCodeList.isNotEmpty()) {
            // Set before the request, so the flag stays true even if the request later fails.
            mainStatisticIsNeedToBeUpdated = true
            // On failure, the error is rethrown with a retry action that resubmits the same
            // barcodes.
            launchWithError(onError = { throwable ->
                throw throwable.addAction(
                    action = { updateProductList(barCodeList) }
                )
            }) {
                try {
                    postUIState(stateManager.createLoadingState(true))
                    // Only scanned products that are still waiting for replacement are updated
                    val gkProductList = interactor.loadProductListFromGK(barCodeList.map { it.value })
                    // Taken from productList at the moment the coroutine runs, not when the scan
                    // arrived.
                    val notReplaced = getNotReplacedTags(productList)
                    // Only GK products whose PLU is still waiting for replacement are passed on.
                    // The filtered list can be empty and is still handed to updatePriceTag.
                    gkProductList
                        .filter { gkProduct ->
                            notReplaced.any { gkProduct.plu == it }
                        }
                        .also { interactor.updatePriceTag(it) }
                    // Reloading makes the subscription emit the updated list and recompute the
                    // footer.
                    interactor.load(params)
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
            }
        }
    }
}
