/*
 * Drives the price tag verification screen by turning each UI event into a route event, a dialog
 * or a state update. Scanned barcodes go through the verification use case, and the returned
 * products are appended to an in-memory list. That list, the current filter and the chosen layout
 * make up the screen's state, which is redrawn through the scoped state manager that also supplies
 * every dialog text. Removing and printing move products to REMOVED_TAG or CORRECTED_TAG and
 * report the change through the status use cases. Completing or leaving first checks for
 * unfinished tags.
 */
package ru.x5.mrm.priceTagVerification.ui

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.commonScanner.data.api.PriceTagType
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.PriceTagVerificationViewModelConfig
import ru.x5.mrm.priceTagVerification.domain.CorrectPriceTagItem
import ru.x5.mrm.priceTagVerification.domain.PriceTagVerificationUseCase
import ru.x5.mrm.priceTagVerification.domain.Product
import ru.x5.mrm.priceTagVerification.domain.UpdateToCorrectedStatusUseCase
import ru.x5.mrm.priceTagVerification.domain.UpdateToRemovedStatusUseCase
import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagFilter
import ru.x5.mrm.priceTagVerification.ui.model.PriceTagVerificationRouteEvent
import ru.x5.mrm.priceTagVerification.ui.model.PriceTagVerificationStateManager
import ru.x5.mrm.priceTagVerification.ui.model.PriceTagVerificationUIEvent
import ru.x5.mrm.priceTagVerification.ui.model.PriceTagVerificationUIState
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.defaultScanner.v2.model.UiBarcode

internal class PriceTagVerificationViewModel :
    BaseScreenViewModel<PriceTagVerificationUIEvent, PriceTagVerificationUIState, PriceTagVerificationRouteEvent, PriceTagVerificationStateManager>(
        screenName = "PRICE_CHECK_LIST"
    ),
    AnalyticsDelegate by AnalyticsDelegateImpl(category = AnalyticsCategory.MULTI_SCAN) {

    /**
     * These are resolved lazily from the screen's Koin scope on first access.
     */
    private val priceTagVerificationUseCase by scope.inject<PriceTagVerificationUseCase>()
    private val updateToCorrectedStatusUseCase by scope.inject<UpdateToCorrectedStatusUseCase>()
    private val updateToRemovedStatusUseCase by scope.inject<UpdateToRemovedStatusUseCase>()
    private val retailConfigProvider by scope.inject<RetailConfigProvider>()
    /**
     * The state manager comes from the same scope as the use cases; the feature module registers
     * it as a scoped instance.
     */
    override fun initStateManager(): PriceTagVerificationStateManager = scope.get()

    /**
     * Reset to ALL after a successful print and when a new scan round starts.
     */
    private var filterType: UiPriceTagFilter.Type = UiPriceTagFilter.Type.ALL
    /**
     * Results of each scan are appended rather than replacing earlier ones. The list is cleared
     * only when the user continues into a new round.
     */
    private val productList = mutableListOf<Product>()
    /**
     * Null until a layout is picked. It is passed to the settings route and stamped onto printed
     * tags.
     */
    private var layout: Layout? = null
    /**
     * Holds whether the latest batch had exactly BARCODES_LIMIT barcodes. Completion reads it to
     * decide whether to offer another scan.
     */
    private var isBarcodeLimitReached: Boolean = false

    override fun handleUIEvent(event: PriceTagVerificationUIEvent) {
        when (event) {
            is PriceTagVerificationUIEvent.Scan -> {
                postRouteEvent(PriceTagVerificationRouteEvent.Scan)
            }

            is PriceTagVerificationUIEvent.ScanResult -> {
                handleScanResult(event.barcodes)
            }

            is PriceTagVerificationUIEvent.ChangeLayoutSettings -> {
                postRouteEvent(PriceTagVerificationRouteEvent.OpenLayoutSettings(layout))
            }

            is PriceTagVerificationUIEvent.BackClick -> {
                handleBackClick()
            }

            is PriceTagVerificationUIEvent.Complete -> {
                handleComplete()
            }

            is PriceTagVerificationUIEvent.Print -> {
                printProductList()
            }

            is PriceTagVerificationUIEvent.RemovePriceTag -> {
                handleRemoveTag(event.id)
            }

            is PriceTagVerificationUIEvent.PhotoClick -> {
                handleClickPhoto(event.path)
            }

            is PriceTagVerificationUIEvent.FilterClick -> {
                handleFilterClick(event.type)
            }

            is PriceTagVerificationUIEvent.LayoutResult -> {
                handleSelectedLayout(event.layout)
            }

            is PriceTagVerificationUIEvent.SuccessPrintEvent -> {
                handleSuccessPrintEvent(event.pluList)
            }
        }
    }

    private fun handleScanResult(barcodes: List<UiBarcode>) {
        // An empty result finishes the screen without loading anything.
        if (barcodes.isEmpty()) postRouteEvent(PriceTagVerificationRouteEvent.Finish)
        else updateProductList(barCodeList = barcodes.map { it.value })
    }

    private fun handleFilterClick(type: UiPriceTagFilter.Type) {
        filterType = type
        // The third argument is true when no product still needs a tag changed, created or
        // removed.
        postUiState(stateManager.update(productList, filterType, !isCheckAttentionProduct()))
    }

    private fun handleBackClick() {
        // Unfinished change or create tags trigger a confirmation. Only the negative "leave"
        // callback finishes the screen, because no positive callback is set here.
        if (isFinishValidate()) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.backClickActionTitle,
                    message = stateManager.backClickActionMessage,
                    negativeButtonText = stateManager.leave,
                    positiveButtonText = stateManager.stay,
                    negativeButtonCallback = {
                        postRouteEvent(PriceTagVerificationRouteEvent.Finish)
                    }
                )
            )
        } else {
            postRouteEvent(PriceTagVerificationRouteEvent.Finish)
        }
    }

    private fun handleComplete() {
        // Checks run in order: unfinished change or create tags get one dialog, pending removals
        // alone get another, and otherwise the flow goes straight to the limit check. In both
        // dialogs, the negative button continues to that check.
        if (isFinishValidate()) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.completeActionTitle,
                    message = stateManager.completeChangeActionMessage,
                    negativeButtonText = stateManager.close,
                    positiveButtonText = stateManager.cancel,
                    negativeButtonCallback = {
                        checkBarcodeLimitReached()
                    }
                )
            )
        } else if (productList.any { it.priceTagType == PriceTagType.REMOVE_TAG }) {

            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.completeRemoveActionMessage,
                    message = null,
                    negativeButtonText = stateManager.close,
                    positiveButtonText = stateManager.cancel,
                    negativeButtonCallback = {
                        checkBarcodeLimitReached()
                    }
                )
            )
        } else {
            checkBarcodeLimitReached()
        }
    }

    private fun checkBarcodeLimitReached() {
        // Another round is offered only when the last batch hit the limit and isRepeatScan is
        // enabled. For example, 200 barcodes with isRepeatScan true shows the dialog, while 199
        // finishes at once.
        if (isBarcodeLimitReached && retailConfigProvider.getConfig(PriceTagVerificationViewModelConfig::class).isRepeatScan) {
            // Continuing clears the filter, the products and the layout before reopening the
            // scanner, so the next round starts empty.
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = null,
                    message = stateManager.completeContinueScanActionMessage,
                    negativeButtonText = stateManager.continueAction,
                    positiveButtonText = stateManager.complete,
                    negativeButtonCallback = {
                        filterType = UiPriceTagFilter.Type.ALL
                        productList.clear()
                        layout = null
                        postRouteEvent(PriceTagVerificationRouteEvent.Scan)
                    },
                    positiveButtonCallback = { postRouteEvent(PriceTagVerificationRouteEvent.Finish) }
                )
            )
        } else {
            postRouteEvent(PriceTagVerificationRouteEvent.Finish)
        }
    }

    private fun updateProductList(barCodeList: List<String>) {
        // The flag comes from this batch alone, so each scan overwrites it.
        isBarcodeLimitReached = barCodeList.size == BARCODES_LIMIT
        if (barCodeList.isNotEmpty()) {
            // On failure, the error is rethrown with an attached action that reruns this load for
            // the same barcodes.
            launchWithError({ throw it.addAction(action = { updateProductList(barCodeList) }) }) {
                val productsWithCounter =
                    try {
                        // Loading is shown only around the use case call. The finally block hides
                        // it even when the call throws, before the error reaches the handler.
                        postLoadingState(true)
                        priceTagVerificationUseCase(barCodeList)
                    } finally {
                        postLoadingState(false)
                    }
                productList += productsWithCounter.products
                postUiState(
                    stateManager.update(
                        productList,
                        filterType,
                        !isCheckAttentionProduct()
                    )
                )
                // The state manager builds a message from the result counters and returns null
                // when there is nothing to report. A non-null message appears as a dialog after
                // the list is redrawn.
                stateManager
                    .getScannedProductsErrorMessage(productsWithCounter.counters)
                    ?.apply {
                        postUiMessage(UiMessage.SimpleDialog(message = this))
                    }
            }
        }
    }

    /**
     * Products still needing action are those with tags to change, missing tags or tags to remove.
     * REMOVED_TAG and CORRECTED_TAG products drop out.
     */
    private fun getIncorrectPriceTagList(): List<Product> =
        productList.filter {
            it.priceTagType in arrayOf(
                PriceTagType.CHANGE_TAG,
                PriceTagType.PRODUCT_WITHOUT_TAG,
                PriceTagType.REMOVE_TAG
            )
        }

    private fun isCheckAttentionProduct(): Boolean = getIncorrectPriceTagList().isNotEmpty()

    // True while some price tags still have to be changed or created
    private fun isFinishValidate(): Boolean =
        getIncorrectPriceTagList().any {
            // REMOVE_TAG alone does not count here, so a list whose only pending products are
            // removals reaches the removal dialog in handleComplete.
            it.priceTagType == PriceTagType.CHANGE_TAG || it.priceTagType == PriceTagType.PRODUCT_WITHOUT_TAG
        }

    private fun handleRemoveTag(id: String) {
        launchWithError(
            {
                throw it.addAction(action = { handleRemoveTag(id) })
            }
        ) {
            // If no product has this id, first throws, and the error goes to the handler with the
            // same removal attached for rerunning.
            val product = productList.first { it.id == id }
            // The local element is replaced with a REMOVED_TAG copy before the use case runs, and
            // the use case receives that updated copy, looked up again by id.
            productList[productList.indexOf(product)] =
                product.copy(priceTagType = PriceTagType.REMOVED_TAG)
            try {
                postLoadingState(true)
                updateToRemovedStatusUseCase(productList.first { it.id == id })
            } finally {
                postLoadingState(false)
            }
            postUiState(stateManager.update(productList, filterType, !isCheckAttentionProduct()))
        }
    }

    private fun handleSuccessPrintEvent(pluList: List<String>) {
        launchWithError({ throw it.addAction(action = { handleSuccessPrintEvent(pluList) }) }) {
            // With the filter reset, the redrawn list shows every product, including the ones just
            // corrected.
            filterType = UiPriceTagFilter.Type.ALL
            pluList.forEach {
                // Each printed PLU must match a product still in CHANGE_TAG or
                // PRODUCT_WITHOUT_TAG, or first throws. For example, with pluList [A, B], both
                // products become CORRECTED_TAG before any status is sent.
                val product = productList.first { product ->
                    product.article == it && product.priceTagType in arrayOf(
                        PriceTagType.CHANGE_TAG,
                        PriceTagType.PRODUCT_WITHOUT_TAG
                    )
                }
                productList[productList.indexOf(product)] =
                    product.copy(priceTagType = PriceTagType.CORRECTED_TAG)
            }
            try {
                postLoadingState(true)
                // Sends every CORRECTED_TAG product in the list, including those corrected by
                // earlier prints, with newPrice as the price and oldPrice as the wrong price.
                updateToCorrectedStatusUseCase(
                    productList
                        .filter { it.priceTagType == PriceTagType.CORRECTED_TAG }
                        .map {
                            CorrectPriceTagItem(
                                plu = it.article,
                                pluName = it.name,
                                price = it.newPrice,
                                wrongPrice = it.oldPrice
                            )
                        }
                )
            } finally {
                postLoadingState(false)
            }
            postUiState(stateManager.update(productList, filterType, !isCheckAttentionProduct()))
        }
    }

    private fun handleSelectedLayout(layout: Layout?) {
        // A null layout is stored as well and clears the earlier choice; the snackbar then
        // receives a null name.
        this.layout = layout
        postUiMessage(
            UiMessage.SnackBar(message = stateManager.getSelectedLayoutMessage(layout?.name))
        )
    }

    private fun printProductList() {
        // Only products whose tags must be changed or created are printed. Each carries the chosen
        // layout's type value, or null when no layout is chosen.
        postRouteEvent(
            PriceTagVerificationRouteEvent.Print(
                productList
                    .filter {
                        it.priceTagType in arrayOf(
                            PriceTagType.CHANGE_TAG,
                            PriceTagType.PRODUCT_WITHOUT_TAG
                        )
                    }
                    .map {
                        ProductPriceTag(
                            plu = it.article,
                            name = it.name,
                            photoUrl = it.photos.thumbnail,
                            layoutTypeName = layout?.type?.value
                        )
                    }
            )
        )
    }

    private fun handleClickPhoto(path: String?) {
        // A null path does nothing. Otherwise, a gallery opens with that single photo at index 0.
        path?.apply {
            postRouteEvent(PriceTagVerificationRouteEvent.Gallery(listOf(this), 0))
        }
    }
}


/**
 * Equality is checked, not an upper bound: only a batch of exactly this size sets
 * isBarcodeLimitReached.
 */
private const val BARCODES_LIMIT = 200
