/*
 * Drives a screen that lists markdowns stored in GK and lets the user filter, select, delete and
 * add them by scanning. UI events go through one dispatcher to private handlers, which change
 * fields shared across handlers (markdownsInGK, filter and prevFilter, selectionMode, products).
 * They then post a new state built by the state manager from those same fields. Calls that reach
 * GK run in launchWithGKError: its first lambda rethrows errors with a retry action, and its
 * second stores a retry in afterAuthGkSuccess and opens the GK auth screen. The GkAuthSuccess
 * event later replays that retry. A scan result passes barcode-format, GK-lookup and
 * markdown-restriction checks before the product is saved and its detail opened.
 */
package ru.x5.mrm.markdown.ui.main

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.markdown.domain.CisRemovalType
import ru.x5.mrm.markdown.domain.GKProduct
import ru.x5.mrm.markdown.domain.MarkdownFilter
import ru.x5.mrm.markdown.domain.MarkdownInGK
import ru.x5.mrm.markdown.domain.MarkdownInteractor
import ru.x5.mrm.markdown.domain.MarkdownProductCategory
import ru.x5.mrm.markdown.domain.MarkdownRestrictions
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.MarkdownAnalyticEvents
import ru.x5.mrm.markdown.ui.main.model.MarkdownRouteEvent
import ru.x5.mrm.markdown.ui.main.model.MarkdownUIEvent
import ru.x5.mrm.markdown.ui.main.model.MarkdownUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.mapper.BarcodeMapper
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase

/**
 * The base class gets the screen tag "MAIN" and the event, state, route and state manager types.
 * Analytics members come from AnalyticsDelegateImpl bound to the MARKDOWN category.
 */
internal class MarkdownViewModel :
    BaseScreenViewModel<MarkdownUIEvent, MarkdownUIState, MarkdownRouteEvent, MarkdownStateManager>("MAIN"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MARKDOWN) {

    /**
     * The state manager is resolved from the scope instead of being built here; every posted state
     * and every UI string comes from it.
     */
    override fun initStateManager(): MarkdownStateManager = scope.get()

    /**
     * Pending action to replay after a successful GK auth. Each auth failure overwrites it, so
     * only the latest one replays. While it is still null, GkAuthSuccess does nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * While true, clicks toggle checked flags instead of doing nothing. Back, close and confirmed
     * bulk deletion set it to false; check-list click and long click set it to true.
     */
    private var selectionMode = false

    /**
     * Exhaustive dispatch: each UI event maps to exactly one private handler, so a new event type
     * fails to compile until it is handled here.
     */
    override fun handleUIEvent(event: MarkdownUIEvent) {
        when (event) {
            MarkdownUIEvent.BackClick -> handleBackClick()
            MarkdownUIEvent.Init -> handleInit()
            MarkdownUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is MarkdownUIEvent.MarkdownInGKCheck -> handleMarkdownInGKCheck(event)
            is MarkdownUIEvent.MarkdownInGKDeleteClick -> handleMarkdownInGKDeleteClick(event)
            is MarkdownUIEvent.MarkdownInGKPhotoClick -> handleMarkdownInGKPhotoClick(event)
            is MarkdownUIEvent.MarkdownInGKClick -> handleMarkdownInGKClick(event)
            is MarkdownUIEvent.MarkdownInGKLongClick -> handleMarkdownInGKLongClick(event)
            MarkdownUIEvent.Scan -> handleScan()
            is MarkdownUIEvent.ScanResult -> handleScanResult(event)
            MarkdownUIEvent.AddProduct -> handleAddProduct()
            MarkdownUIEvent.FilterClick -> handleFilterClick()
            MarkdownUIEvent.CheckListClick -> handleCheckListClick()
            MarkdownUIEvent.CloseClick -> handleCloseClick()
            is MarkdownUIEvent.MarkdownInGKCardRevealed -> handleMarkdownInGKCardRevealed(event)
            MarkdownUIEvent.DeleteClick -> handleDeleteClick()
            MarkdownUIEvent.RetryLoadMarkdownsInGk -> handleRetryLoadMarkdownsInGk()
            is MarkdownUIEvent.ApplyFilter -> handleApplyFilter(event)
            is MarkdownUIEvent.FilterItemClick -> handleFilterItemClick()
            is MarkdownUIEvent.FilterItemDeleteClick -> handleFilterItemDeleteClick(event)
            MarkdownUIEvent.FilterResetAll -> handleFilterResetAll()
            MarkdownUIEvent.MarkdownCreated -> handleMarkdownCreated()
            MarkdownUIEvent.MarkdownDeleted -> handleMarkdownDeleted()
        }
    }

    /**
     * Shows the creation snackbar and reloads, so the new markdown appears in the list.
     */
    private fun handleMarkdownCreated() {
        postUiMessage(UiMessage.SnackBar(stateManager.markdownCreated))
        loadMarkdownsInGK()
    }

    /**
     * Same as creation: a snackbar, then a full reload with the current filter.
     */
    private fun handleMarkdownDeleted() {
        postUiMessage(UiMessage.SnackBar(stateManager.markdownDeleted))
        loadMarkdownsInGK()
    }

    /**
     * Back first leaves selection mode and re-renders the list with every check cleared. Only when
     * selection mode is already off does it navigate back.
     */
    private fun handleBackClick() {
        if (selectionMode) {
            turnOffSelectionMode()
            postUiState(
                stateManager.updateMarkdownsInGK(
                    markdowns = markdownsInGK,
                    filter = filter,
                    selectionMode = selectionMode
                )
            )
        } else {
            postRouteEvent(MarkdownRouteEvent.Back)
        }
    }

    /**
     * Clears checked on every loaded markdown, so the next selection starts with nothing checked.
     */
    private fun turnOffSelectionMode() {
        selectionMode = false
        markdownsInGK.forEach { it.checked = false }
    }

    private fun handleInit() {
        postAnalyticsEvent(MarkdownAnalyticEvents.MainScreenEvent.OPEN_SCREEN.eventName)
        loadMarkdownsInGK()
    }

    /**
     * Resolved from the scope at construction; the handlers use it for every GK and local data
     * call.
     */
    private val interactor: MarkdownInteractor = scope.get()

    /**
     * Posts an empty loading state, fetches markdowns for the current filter, stores them, then
     * posts the filled state. On an error it posts an empty error state. On a GK auth failure it
     * registers itself for replay and routes to auth.
     */
    private fun loadMarkdownsInGK() {

        launchWithGKError({
            postUiState(stateManager.updateMarkdownsInGK(markdowns = emptyList(), filter = filter, selectionMode = selectionMode, isError = true))
            // Rethrows with an action that repeats this load, so whatever handles the error can
            // offer a retry.
            throw it.addAction { loadMarkdownsInGK() }
        }, {
            afterAuthGkSuccess = ::loadMarkdownsInGK
            postRouteEvent(MarkdownRouteEvent.GkAuthScreen)
        }) {
            postUiState(stateManager.updateMarkdownsInGK(emptyList(), filter = filter, selectionMode = selectionMode, isLoading = true))
            // Replaces the whole list, so any checked flags set on the old elements are dropped.
            markdownsInGK = interactor.loadMarkdownsInGK(filter).toMutableList()
            postUiState(stateManager.updateMarkdownsInGK(markdowns = markdownsInGK, filter = filter, selectionMode = selectionMode))
        }
    }


    /**
     * Runs whatever the last GK auth failure stored, such as a load, a deletion or a scan check.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }


    /**
     * Logs the open-filter analytics event, then routes to the filter screen with the current
     * filter mapped for the UI.
     */
    private fun handleFilterClick() {
        postAnalyticsEvent(MarkdownAnalyticEvents.MainScreenEvent.OPEN_FILTER.eventName)
        postRouteEvent(MarkdownRouteEvent.Filter(stateManager.mapFilter(filter)))
    }

    /**
     * Same route as the filter button, but without the analytics event.
     */
    private fun handleFilterItemClick() {
        postRouteEvent(MarkdownRouteEvent.Filter(stateManager.mapFilter(filter)))
    }

    /**
     * Removes the category with the event's id from the current filter in place, then re-applies.
     * An unknown id changes nothing and triggers no reload.
     */
    private fun handleFilterItemDeleteClick(event: MarkdownUIEvent.FilterItemDeleteClick) {
        filter.categories.find { it.id == event.categoryId }?.let {
            filter.categories.remove(it)
            applyFilter()
        }
    }

    /**
     * Builds a fresh filter by copying id, name, code and checked from each category the filter
     * screen returned. The copies become the current filter before it is applied.
     */
    private fun handleApplyFilter(event: MarkdownUIEvent.ApplyFilter) {
        val categories =
            (event.filter.categories.map { MarkdownProductCategory(it.id, it.name, code = it.code, checked = it.checked) })
                .toMutableList()
        val filter = MarkdownFilter(categories)
        this.filter = filter
        applyFilter()
    }


    /**
     * Snapshot of the last filter that triggered a load; applyFilter compares against it to skip
     * reloads when nothing changed.
     */
    private var prevFilter: MarkdownFilter = MarkdownFilter()
    /**
     * Current filter, passed to every load and every state update.
     */
    private var filter = prevFilter

    /**
     * Reloads only when the current filter differs from the snapshot. The snapshot copies each
     * category, so later in-place edits (removal, clear) change only filter and are then detected.
     * For example, applying the same two categories twice reloads once.
     */
    private fun applyFilter() {
        if (prevFilter != filter) {
            prevFilter = filter.copy(categories = filter.categories.map { it.copy() }.toMutableList())
            loadMarkdownsInGK()
        }
    }

    /**
     * Empties the current filter in place; applyFilter then reloads if the snapshot still held
     * categories.
     */
    private fun handleFilterResetAll() {
        filter.categories.clear()
        applyFilter()
    }

    /**
     * Leaves selection mode and clears all checks, like back in selection mode, but never
     * navigates.
     */
    private fun handleCloseClick() {
        turnOffSelectionMode()
        postUiState(stateManager.updateMarkdownsInGK(markdowns = markdownsInGK, filter = filter, selectionMode = selectionMode))
    }

    /**
     * Enters selection mode with nothing checked yet.
     */
    private fun handleCheckListClick() {
        selectionMode = true
        postUiState(stateManager.updateMarkdownsInGK(markdowns = markdownsInGK, filter = filter, selectionMode = selectionMode))
    }


    /**
     * Adding a product and the scan button open the same scan route; the result returns as a
     * ScanResult event.
     */
    private fun handleAddProduct() {
        postRouteEvent(MarkdownRouteEvent.OpenScan)
    }

    private fun handleRetryLoadMarkdownsInGk() {
        loadMarkdownsInGK()
    }

    /**
     * Products looked up by id when a product is deleted and by PLU during scan checks.
     */
    private var products: List<MarkdownTypedProduct> = mutableListOf()
    /**
     * Loaded markdowns; each reload replaces this list, and the handlers mutate the checked flag
     * on its elements.
     */
    private var markdownsInGK: List<MarkdownInGK> = mutableListOf()

    /**
     * Finds the product by id and stops silently if it is absent. With a positive
     * quantityForMarkdown it deletes through the interactor under a loading indicator. Otherwise
     * it deletes only locally, so quantity 0f or null skips the non-local call. Either branch ends
     * with updateMarkdownProducts.
     */
    private fun deleteMarkdownProduct(productId: String) {
        launchWithError({
            throw it.addAction { deleteMarkdownProduct(productId) }
        }) {
            val productForDeletion = products.firstOrNull { it.product.id == productId } ?: return@launchWithError
            val quantityForMarkdown = productForDeletion.product.quantityForMarkdown
            if (quantityForMarkdown != null && quantityForMarkdown > 0f) {
                try {
                    postLoadingState(true)
                    interactor.deleteMarkdownProduct(productId)
                    interactor.updateMarkdownProducts()
                } finally {
                    postLoadingState(false)
                }
            } else {
                interactor.localDeleteMarkdownProduct(productId)
                interactor.updateMarkdownProducts()
            }
        }
    }

    /**
     * A click only acts in selection mode, where it toggles checked. Markdowns removed with CIS
     * can never be checked. The state is re-posted even when the id is unknown.
     */
    private fun handleMarkdownInGKClick(event: MarkdownUIEvent.MarkdownInGKClick) {
        val markdownId = event.markdownId
        val markdownInGK = markdownsInGK.firstOrNull { it.id == markdownId }
        if (selectionMode) {
            if (markdownInGK != null && !markdownInGK.isRemoveWithCis) {
                markdownInGK.checked = !markdownInGK.checked
            }
            postUiState(stateManager.updateMarkdownsInGK(markdowns = markdownsInGK, filter = filter, selectionMode = selectionMode))
        }
    }

    /**
     * Enters selection mode and sets checked to true rather than toggling it. CIS-removed
     * markdowns stay unchecked, though selection mode still turns on.
     */
    private fun handleMarkdownInGKLongClick(event: MarkdownUIEvent.MarkdownInGKLongClick) {
        selectionMode = true
        val markdownId = event.markdownId
        markdownsInGK.firstOrNull { it.id == markdownId }?.takeIf { !it.isRemoveWithCis }?.checked = true
        postUiState(stateManager.updateMarkdownsInGK(markdowns = markdownsInGK, filter = filter, selectionMode = selectionMode))
    }


    /**
     * Opens a gallery of the distinct full-size photos of all loaded markdowns, positioned at the
     * clicked one. For example, URLs [a, b, a, c] with c clicked give [a, b, c] at position 2. A
     * markdown without a full-size photo opens nothing.
     */
    private fun handleMarkdownInGKPhotoClick(event: MarkdownUIEvent.MarkdownInGKPhotoClick) {
        val markdownId = event.markdownId
        markdownsInGK.find { it.id == markdownId }?.photos?.fullSize?.let { selectedPhoto ->
            val photoUrls = markdownsInGK.mapNotNull { it.photos.fullSize }.distinct()
            val selectedPhotoPosition = photoUrls.indexOf(selectedPhoto)
            postRouteEvent(MarkdownRouteEvent.Gallery(photoUrls, selectedPhotoPosition))
        }
    }

    /**
     * CIS-removed markdowns that need deletion by scan go to the scan-deletion screen. Any other
     * markdown is deleted at once as a one-item list. An unknown id does nothing.
     */
    private fun handleMarkdownInGKDeleteClick(event: MarkdownUIEvent.MarkdownInGKDeleteClick) {
        val markdownId = event.markdownId
        val markdown = markdownsInGK.find { it.id == markdownId }
        if (markdown != null) {
            markdown.let {
                if (markdown.isRemoveWithCis && markdown.isCisDeletionByScan) {
                    postRouteEvent(MarkdownRouteEvent.DeleteScan(markdown.id, markdown.name.orEmpty(), markdown.plu))
                } else {
                    deleteMarkdowns(listOf(markdown))
                }
            }
        }
    }


    /**
     * Asks for confirmation first. On confirm it leaves selection mode and deletes every markdown
     * checked at that moment.
     */
    private fun handleDeleteClick() {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.deleteSelectedMarkdowns,
                message = stateManager.deleteSelectedMarkdownsDescription,
                positiveButtonText = stateManager.delete,
                positiveButtonCallback = {
                    selectionMode = false
                    deleteMarkdowns(markdownsInGK.filter { it.checked })
                },
                negativeButtonText = stateManager.cancel,
                buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
            )
        )
    }

    /**
     * Does nothing for an empty list. First strips any DM from each CIS-removed markdown not
     * deleted by scan, then deletes all the markdowns by id, reloads with the current filter and
     * reports the result.
     */
    private fun deleteMarkdowns(
        markdowns: List<MarkdownInGK>,
    ) {
        if (markdowns.isEmpty()) return
        launchWithGKError({
            // The retry action reloads the list instead of repeating the deletion. The auth path
            // below does replay the deletion.
            throw it.addAction { loadMarkdownsInGK() }
        }, {
            afterAuthGkSuccess = {
                deleteMarkdowns(markdowns)
            }
            postRouteEvent(MarkdownRouteEvent.GkAuthScreen)
        }) {
            try {
                postLoadingState(true)
                // CIS removals run concurrently. awaitAll fails as soon as one fails, so the
                // markdown deletion below is then skipped.
                markdowns.filter { it.isRemoveWithCis && !it.isCisDeletionByScan }.map {
                    async { interactor.deleteCisFromMarkdown(it.plu, it.id, cis = null, removalType = CisRemovalType.REMOVE_ANY_DM) }
                }.awaitAll()
                val messageAfterDeletionInGk = interactor.deleteMarkdowns(markdowns.map { it.id })
                postUiState(stateManager.updateMarkdownsInGK(markdowns = emptyList(), filter = filter, selectionMode = selectionMode, isLoading = true))
                markdownsInGK = interactor.loadMarkdownsInGK(filter).toMutableList()
                postUiState(stateManager.updateMarkdownsInGK(markdowns = markdownsInGK, filter = filter, selectionMode = selectionMode))
                // A non-empty message from the deletion is shown as a dialog. Otherwise a snackbar
                // appears, singular for exactly one markdown and plural for more.
                if (!messageAfterDeletionInGk.isNullOrEmpty()) postUiMessage(UiMessage.SimpleDialog(title = null, message = messageAfterDeletionInGk, buttonText = stateManager.accept))
                else
                    postUiMessage(UiMessage.SnackBar(if (markdowns.size == 1) stateManager.markdownDeleted else stateManager.markdownsDeleted))
            } finally {
                postLoadingState(false)
            }
        }
    }


    /**
     * Toggles checked whether or not selection mode is on and without the CIS check that click and
     * long click apply.
     */
    private fun handleMarkdownInGKCheck(event: MarkdownUIEvent.MarkdownInGKCheck) {
        markdownsInGK.find { it.id == event.markdownId }?.let { it.checked = !it.checked }
        postUiState(stateManager.updateMarkdownsInGK(markdowns = markdownsInGK, filter = filter, selectionMode = selectionMode))
    }

    private fun handleScan() {
        postRouteEvent(MarkdownRouteEvent.OpenScan)
    }

    /**
     * Runs the scan checks under a loading indicator that is cleared in finally. Both the error
     * retry and the auth replay re-run the same scan event.
     */
    private fun handleScanResult(event: MarkdownUIEvent.ScanResult) {
        launchWithGKError({
            throw it.addAction { handleScanResult(event) }
        }, {
            afterAuthGkSuccess = {
                handleScanResult(event)
            }
            postRouteEvent(MarkdownRouteEvent.GkAuthScreen)
        }) {
            try {
                postLoadingState(true)
                scanResultChecks(event.barcode)
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Checks run in order, and the first failing one shows its dialog and stops. A barcode that is
     * not a detected one, or whose format is not a product or price-tag format, is rejected before
     * any GK lookup.
     */
    private suspend fun scanResultChecks(barcode: UiBarcode) {
        if (barcode !is UiDetectedBarcode || barcode.format !in ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats) {
            showErrorMessage(
                message = stateManager.needToScanProductPriceTagOrCisOrAlcoholStamp
            )
            return
        }

        // Looks the scanned value up in GK; a missing product and a product without PLU both count
        // as not found.
        val gkProduct: GKProduct? = interactor.getProductFromGK(barcode.value)
        if (gkProduct?.plu == null) {
            showErrorMessage(
                message = stateManager.productNotFoundInGK
            )
            return
        }
        // Present only if the scanned PLU is already in products; its id lets the restriction
        // dialogs offer removal from the list.
        val productInList = products.firstOrNull { it.product.plu == gkProduct.plu }
        // Restrictions are tested by priority: system ban, then zero price, then a missing minimum
        // retail price. Only the first match shows a dialog.
        val markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(gkProduct)

        when {
            markdownRestrictions.notAllowedBySystem -> showNotAllowedBySystem(productInList?.product?.id, gkProduct.plu, gkProduct.name)
            markdownRestrictions.notAllowedByZeroPrice -> showNotAllowedByZeroPrice(productInList?.product?.id, gkProduct.plu, gkProduct.name)
            markdownRestrictions.notAllowedByWithoutMinRetailPrice ->
                showNotAllowedByWithoutMinRetailPrice(productInList?.product?.id, gkProduct.plu, gkProduct.name)

            else -> {
                // Saves or updates the product with the mapped barcode, and opens its detail only
                // if the save returned a product.
                val savedProduct = interactor.addOrUpdateMarkdownProduct(gkProduct, barcode = BarcodeMapper(barcode))
                savedProduct?.let { postRouteEvent(MarkdownRouteEvent.Detail(it.product.id)) }

            }
        }
    }

    /**
     * Plain dialog with an optional title, used for every blocking scan error.
     */
    private fun showErrorMessage(
        title: String? = null,
        message: String,
    ) {
        postUiMessage(UiMessage.SimpleDialog(title, message))
    }

    /**
     * If the product is already in the list, a confirmation offers to delete it. Otherwise an
     * error dialog with the same message is shown. The title joins the two phrases with
     * punctuation and a line break.
     */
    private fun showNotAllowedBySystem(productId: String?, productPlu: String, productName: String?) {
        if (productId != null) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.productCanNotBeDiscounted + stateManager.signPoint + "\n" +
                            stateManager.removeItFromList + stateManager.signQuestion,
                    message = stateManager.getMessageProductNotAllowedForMarkdown(productPlu, productName.orDummy()),
                    positiveButtonText = stateManager.delete,
                    positiveButtonCallback = { deleteMarkdownProduct(productId) },
                    negativeButtonText = stateManager.cancel,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
                )
            )
        } else showErrorMessage(
            stateManager.productCanNotBeDiscounted,
            stateManager.getMessageProductNotAllowedForMarkdown(productPlu, productName.orDummy())
        )
    }

    /**
     * Same flow as the system ban, with the zero-price message.
     */
    private fun showNotAllowedByZeroPrice(productId: String?, productPlu: String, productName: String?) {
        if (productId != null) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.productCanNotBeDiscounted + stateManager.signPoint + "\n" +
                            stateManager.removeItFromList + stateManager.signQuestion,
                    message = stateManager.getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu, productName.orDummy()),
                    positiveButtonText = stateManager.delete,
                    positiveButtonCallback = { deleteMarkdownProduct(productId) },
                    negativeButtonText = stateManager.cancel,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
                )
            )
        } else showErrorMessage(
            stateManager.productCanNotBeDiscounted,
            stateManager.getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu, productName.orDummy())
        )
    }

    /**
     * Same flow again, with the missing-minimum-retail-price message.
     */
    private fun showNotAllowedByWithoutMinRetailPrice(productId: String?, productPlu: String, productName: String?) {
        if (productId != null) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.productCanNotBeDiscounted + stateManager.signPoint + "\n" +
                            stateManager.removeItFromList + stateManager.signQuestion,
                    message = stateManager.getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu, productName.orDummy()),
                    positiveButtonText = stateManager.delete,
                    positiveButtonCallback = { deleteMarkdownProduct(productId) },
                    negativeButtonText = stateManager.cancel,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
                )
            )
        } else showErrorMessage(
            stateManager.productCanNotBeDiscounted,
            stateManager.getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu, productName.orDummy())
        )
    }

    /**
     * Card reveal state is kept entirely in the state manager; this view model stores nothing for
     * it.
     */
    private fun handleMarkdownInGKCardRevealed(event: MarkdownUIEvent.MarkdownInGKCardRevealed) {
        postUiState(stateManager.revealedMarkdownInGKCard(event.markdownId, event.revealed))
    }
}
