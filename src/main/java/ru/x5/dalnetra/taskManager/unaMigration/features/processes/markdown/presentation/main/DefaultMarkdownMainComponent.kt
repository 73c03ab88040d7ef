/*
 * Drives the markdown main screen: it loads markdowns from GK for the current category filter,
 * turns scanned barcodes into markdown products after restriction checks, and deletes markdowns
 * one at a time or in a multi-select mode. Intents arrive through handleIntent and mostly change
 * the private fields markdownsInGK, filter, prevFilter and selectionMode before calling
 * updateMarkdownsInGK, which rebuilds the list part of State from them. Network work runs in
 * launched coroutines that publish a Loading list first and a Success list afterwards, and GK
 * errors go to postLoadError, postScanResultError or postDeleteError. Navigation to the detail,
 * filter and delete-scan screens leaves through route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import androidx.compose.runtime.Stable
import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__accept
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cancel
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_markdowns_question
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_markdowns_question_description
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_created
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_deleted
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdowns_deleted
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_found_gk
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_product_with_zero_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_without_min_retail_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_сan_not_be_discounted
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__remove_it_from_list
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_point
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_question
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.BarcodeMapper
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownRestrictions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteCisFromMarkdownUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LoadMarkdownsInGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LocalDeleteMarkdownUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.UpdateMarkdownProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent.MarkdownInGKDeleteClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent.MarkdownInGKLongClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent.MarkdownInGKPhotoClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.mapper.UiFilterMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.MarkdownsInGKData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDeleteScanData

/**
 * Starts from State() and hands onRoute to the base component.
 */
class DefaultMarkdownMainComponent(
	componentContext: ComponentContext,
	onRoute: (Route) -> Unit,
) :
	DefaultScreenMviComponent<Intent, State, UiEffect, Route>(
		componentContext = componentContext,
		initialState = State(),
		onRoute = onRoute,
	),
	MarkdownMainComponent {
	/**
	 * Resolved lazily by Koin on first access, which happens in the init block just below, so it
	 * is looked up during construction.
	 */
	private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

	init {
		observeScreenLifecycle(screenTelemetry, componentContext, this::class)
	}

	/**
	 * Fetches the markdowns for a filter; used both by loadMarkdownsInGK and by the reload that
	 * follows a deletion.
	 */
	private val loadMarkdownsInGkUseCase: LoadMarkdownsInGkUseCase by inject()

	/**
	 * Internal rather than private so helpers in the same module can reach it during CIS removal.
	 */
	internal val deleteCisFromMarkdownUseCase: DeleteCisFromMarkdownUseCase by inject()

	private val deleteMarkdownsUseCase: DeleteMarkdownsUseCase by inject()

	private val deleteMarkdownUseCase: DeleteMarkdownProductUseCase by inject()

	private val updateMarkdownProductsUseCase: UpdateMarkdownProductsUseCase by inject()

	private val localDeleteMarkdownUseCase: LocalDeleteMarkdownUseCase by inject()

	private val getProductFromGkUseCase: GetProductFromGkUseCase by inject()

	private val addOrUpdateMarkdownProductUseCase: AddOrUpdateMarkdownProductUseCase by inject()

	/**
	 * Searched by PLU in scanResultChecks and by product id in deleteMarkdownProduct. A miss in
	 * scanResultChecks means the restriction messages are shown as plain errors with no removal
	 * offer, and a miss in deleteMarkdownProduct means nothing is deleted.
	 */
	private var products: MutableList<MarkdownTypedProduct> = mutableListOf()

    /**
     * Last list loaded from GK for the current filter. Selection handlers flip the checked flag
     * directly on these objects rather than in State, so updateMarkdownsInGK must be called after
     * each toggle for the screen to show it.
     */
    private var markdownsInGK: List<MarkdownInGK> = emptyList()

	/**
	 * Snapshot of the filter last used by applyFilter. It starts as MarkdownFilter(), so the first
	 * applied filter triggers a load only if it differs from that default.
	 */
	private var prevFilter: MarkdownFilter = MarkdownFilter()

    /**
     * Current category filter sent to the load use case and mapped into State.filter. The filter
     * handlers replace it with a new object instead of changing it in place.
     */
    internal var filter: MarkdownFilter = MarkdownFilter(
        mutableListOf()
    )

    /**
     * True while the list is in multi-select mode. CheckListClick and long click set it; close and
     * a confirmed bulk delete clear it; it is copied into State on every updateMarkdownsInGK call.
     */
    internal var selectionMode: Boolean = false

	/**
	 * Child component with its own context under the key "scanHardware"; that key must stay unique
	 * among this component's children.
	 */
	internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

	init {
		// The markdowns are loaded when the screen first starts; creation and deletion reload them.
		lifecycle.subscribe(OnStartCallback(isOneTime = true, lifecycle = lifecycle, component = this))
		// The hardware scanner is listened to while the screen is resumed.
		launch { repeatOnLifecycle(Lifecycle.State.RESUMED) { collectScanEvents() } }
	}

	/**
	 * Being an expression body, the when must cover every Intent subtype, so each new Intent needs
	 * a branch here. RetryLoadMarkdownsInGk reuses the normal load path unchanged.
	 */
	override fun handleIntent(intent: Intent) = when (intent) {
		is Intent.AddProduct -> handleAddProduct()
		is Intent.ApplyFilter -> handleApplyFilter(intent)
		is Intent.CheckListClick -> handleCheckListClick()
		is Intent.CloseClick -> handleCloseClick()
		is Intent.DeleteClick -> handleDeleteClick()
		is Intent.MarkdownInGKClick -> handleMarkdownInGKClick(intent)
		is Intent.MarkdownInGKLongClick -> handleMarkdownInGKLongClick(intent)
		is Intent.FilterClick -> handleFilterClick()
		is Intent.FilterItemClick -> handleFilterItemClick()
		is Intent.FilterResetAll -> handleFilterResetAll()
		is Intent.MarkdownInGKCheck -> handleMarkdownInGKCheck(intent)
		is Intent.ScanResult -> handleScanResult(intent)
		is Intent.FilterItemDeleteClick -> handleFilterItemDeleteClick(intent)
		is Intent.MarkdownInGKDeleteClick -> handleMarkdownInGKDeleteClick(intent)
		is Intent.MarkdownInGKPhotoClick -> handleMarkdownInGKPhotoClick(intent)
		is Intent.RetryLoadMarkdownsInGk -> loadMarkdownsInGK()
		is Intent.MarkdownDeleted -> handleMarkdownDeleted()
		is Intent.MarkdownInGKCardRevealed -> handleMarkdownInGKCardRevealed(intent)
		is Intent.MarkdownCreated -> handleMarkdownCreated()
	}

    /**
     * The snackbar is posted and the reload started inside one coroutine, so the reload begins
     * only after the string has been resolved.
     */
    private fun handleMarkdownCreated() {
        launch {
            postMessage(SnackbarMessage(getString(Res.string.markdown__markdown_created)))
            loadMarkdownsInGK()
        }
    }

    private fun handleMarkdownDeleted() {
        launch {
            postMessage(SnackbarMessage(getString(Res.string.markdown__markdown_deleted)))
            loadMarkdownsInGK()
        }
    }

    /**
     * Publishes Loading, fetches with the current filter, stores the result in markdownsInGK and
     * then publishes it as Success. Because the field is set before publishing, the click and
     * check handlers always act on the same items that are displayed. On failure the error is
     * logged, and unless this coroutine itself was cancelled, the Result goes on to
     * legacyHandleGkError, whose action passes the error to postLoadError.
     */
    internal fun loadMarkdownsInGK() {
        launch {
            runCatching {
                // Passing true as isLoading makes updateMarkdownsInGK ignore the empty list and
                // publish Loading.
                updateMarkdownsInGK(listOf(), filter, selectionMode, true)
                markdownsInGK = loadMarkdownsInGkUseCase.invoke(filter).toMutableList()
                updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
            }.onFailure { e ->
                Logger.e("", e)
                // Rethrow if the coroutine itself was cancelled
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.legacyHandleGkError { error ->
                postLoadError(error)
            }
        }
    }

    /**
     * Wraps scanResultChecks in the start and stop loading reducers. The finally stops loading
     * even when the checks throw or are cancelled, and it runs before runCatching sees the error.
     * GK errors are then reported through postScanResultError.
     */
    private fun handleScanResult(intent: MarkdownMainComponent.Intent.ScanResult) {
        launch {
            runCatching {
                try {
                    updateState { StartLoadingReducer(it) }
                    scanResultChecks(intent.barcode)
                } finally {
                    updateState { StopLoadingReducer(it) }
                }
            }.onFailure { e ->
                Logger.e("", e)
                // Rethrow if the coroutine itself was cancelled
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.legacyHandleGkError { error ->
                postScanResultError(error)
            }
        }
    }

    /**
     * Each hardware event gets its own coroutine, so the caller never waits for an event to be
     * processed.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            processScanHardwareEvent(outcomingEvent)
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: barcode format, GK lookup,
     * PLU presence, then the three restriction flags. Only a product that passes all of them is
     * added or updated and opened in MarkdownDetail. Example: a product flagged both
     * notAllowedBySystem and notAllowedByZeroPrice shows only the system dialog, because that
     * check returns first.
     */
    private suspend fun scanResultChecks(barcode: UiBarcode) {
        // Barcode formats that can identify a product or a price tag
        val productOrPriceTag = listOf(
            UiBarcodeFormat.CODE_128, UiBarcodeFormat.CODE_39, UiBarcodeFormat.EAN_8,
            UiBarcodeFormat.EAN_13, UiBarcodeFormat.UPC_E, UiBarcodeFormat.UPC_A,
            UiBarcodeFormat.PDF417, UiBarcodeFormat.DATA_MATRIX
        )

        // Rejecting by format first means no GK request is made for a code that cannot identify a
        // product or price tag.
        if (barcode.format !in productOrPriceTag) {
            showErrorMessage(
                message = getString(Res.string.markdown__for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp)
            )
            return
        }

        // A null product from GK and a product without a PLU both lead to the same not-found
        // alert.
        val gkProduct = getProductFromGkUseCase(barcode.value) ?: run {
            showErrorMessage(message = getString(Res.string.markdown__product_not_found_gk))
            return
        }

        if (gkProduct.plu == null) {
            showErrorMessage(message = getString(Res.string.markdown__product_not_found_gk))
            return
        }

        // A match in the local products supplies the id that turns each restriction message into
        // an offer to remove the product.
        val foundProductInList = products.find { it.product.plu == gkProduct.plu }

        val markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(gkProduct)

        if (markdownRestrictions.notAllowedBySystem) {
            showNotAllowedBySystem(productId = foundProductInList?.product?.id, productPlu = gkProduct.plu ?: "", productName = gkProduct.name)
            return
        }

        if (markdownRestrictions.notAllowedByZeroPrice) {
            showNotAllowedByZeroPrice(productId = foundProductInList?.product?.id, productPlu = gkProduct.plu ?: "", productName = gkProduct.name)
            return
        }

        if (markdownRestrictions.notAllowedByWithoutMinRetailPrice) {
            showNotAllowedByWithoutMinRetailPrice(productId = foundProductInList?.product?.id, productPlu = gkProduct.plu ?: "", productName = gkProduct.name)
            return
        }

        // The scanned barcode is passed along with the GK product, and the product id in the
        // result chooses which detail screen opens.
        val addOrUpdateResult = addOrUpdateMarkdownProductUseCase(
            gkProduct,
            BarcodeMapper(barcode)
        )

        route(MarkdownMainComponent.Route.MarkdownDetail(addOrUpdateResult.product.id))
    }

    /**
     * Launches its own coroutine because getString suspends and this function does not. Callers
     * therefore return before the dialog is shown, and the title defaults to null.
     */
    private fun showErrorMessage(
        title: String? = null,
        message: String
    ) {
        launch {
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        title,
                        message,
                        getString(Res.string.markdown__accept)
                    )
                )
            )
        }
    }

    // Tells the user the product can't be marked down; with a known product id it
    // offers to remove the product from the list, otherwise it only shows an error.
    private suspend fun showNotAllowedBySystem(
        productId: String?,
        productPlu: String,
        productName: String?,
    ) {
        if (productId != null) {
            // Show confirmation dialog to remove the product.
            @Suppress("ktlint:standard:multiline-expression-wrapping")
            val title =
                getString(Res.string.markdown__product_сan_not_be_discounted) +
                getString(Res.string.markdown__sign_point) +
                "\n" +
                getString(Res.string.markdown__remove_it_from_list) +
                getString(Res.string.markdown__sign_question)

            val message = getString(
                Res.string.markdown__product_not_allowed_for_markdown,
                productPlu,
                productName.getOrDummy(),
            )
            // deleteMarkdownProduct launches its own coroutine, so this click callback can stay
            // non-suspending.
            showConfirmation(
                title = title,
                message = message,
                positiveText = getString(Res.string.markdown__delete),
                onPositiveClick = {
                    deleteMarkdownProduct(productId)
                },
            )
        } else {
            showErrorMessage(
                title = getString(Res.string.markdown__product_сan_not_be_discounted),
                message = getString(
                    Res.string.markdown__product_not_allowed_for_markdown,
                    productPlu,
                    productName.getOrDummy(),
                ),
            )
        }
    }

    /**
     * A product with zero price cannot be marked down: with a known product id the user is asked
     * to remove it from the list, otherwise only an error is shown.
     */
    private suspend fun showNotAllowedByZeroPrice(productId: String?, productPlu: String, productName: String?) {
        if (productId != null) {
            val title = getString(Res.string.markdown__product_сan_not_be_discounted) +
                    getString(Res.string.markdown__sign_point) + "\n" + getString(Res.string.markdown__remove_it_from_list) +
                    getString(Res.string.markdown__sign_question)
            val message = getString(
                Res.string.markdown__product_product_with_zero_price_not_allowed_for_markdown,
                productPlu,
                productName.getOrDummy()
            )
            val confirmText = getString(Res.string.markdown__delete)
            // Arguments are passed by position and map to title, message, positiveText and
            // onPositiveClick in showConfirmation's declared order. Reordering those parameters
            // would swap the texts here and in showNotAllowedByWithoutMinRetailPrice.
            showConfirmation(
                title,
                message,
                confirmText,
                { deleteMarkdownProduct(productId) }
            )
        } else {
            val title = getString(Res.string.markdown__product_сan_not_be_discounted)
            val message = getString(
                Res.string.markdown__product_product_with_zero_price_not_allowed_for_markdown,
                productPlu,
                productName.getOrDummy()
            )
            showErrorMessage(
                title = title,
                message = message,
            )
        }
    }

    // A product without a minimum retail price cannot be discounted: if it has an id, offer to
    // remove it from the list, otherwise only report the error.
    private suspend fun showNotAllowedByWithoutMinRetailPrice(productId: String?, productPlu: String, productName: String?) {
        if (productId != null)
            // Same positional call as in the zero-price case; only the message string resource
            // differs.
            showConfirmation(
                getString(Res.string.markdown__product_сan_not_be_discounted) +
                    getString(Res.string.markdown__sign_point) +
                    "\n" +
                    getString(Res.string.markdown__remove_it_from_list) +
                    getString(Res.string.markdown__sign_question),
                getString(
                    Res.string.markdown__product_without_min_retail_price_not_allowed_for_markdown,
                    productPlu,
                    productName.getOrDummy()
                ),
                getString(Res.string.markdown__delete),
                { deleteMarkdownProduct(productId) }
            )
        else
            showErrorMessage(
                title =
                    getString(Res.string.markdown__product_сan_not_be_discounted),
                message =
                    getString(
                        Res.string.markdown__product_without_min_retail_price_not_allowed_for_markdown,
                        productPlu,
                        productName.getOrDummy()
                    )
            )
    }

    /**
     * A null negativeText falls back to the cancel string, while a null onNegativeButtonClicked is
     * passed to the dialog as it is.
     */
    private suspend fun showConfirmation(
        title: String? = null,
        message: String = "",
        positiveText: String,
        onPositiveClick: () -> Unit,
        negativeText: String? = null,
        onNegativeButtonClicked: (() -> Unit)? = null,
    ) {
        val defaultNegativeText = negativeText ?: getString(Res.string.markdown__cancel)
        showDialog(
            dialog = Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = title,
                    message = message,
                    positiveButtonText = positiveText,
                    negativeButtonText = defaultNegativeText
                ),
                onPositiveButtonClicked = onPositiveClick,
                onNegativeButtonClicked = onNegativeButtonClicked
            ),
        )
    }

    /**
     * Opens the filter screen with the current filter mapped for the UI. FilterItemClick below
     * does exactly the same thing.
     */
    private fun handleFilterClick() {
        route(
            MarkdownMainComponent.Route.Filter(
                param = UiFilterMapper(filter)
            )
        )
    }

    private fun handleFilterItemClick() {
        route(
            MarkdownMainComponent.Route.Filter(
                param = UiFilterMapper(filter)
            )
        )
    }

    /**
     * Enters selection mode without checking any item. The list is republished so every row
     * receives the new selectionMode.
     */
    private fun handleCheckListClick() {
        selectionMode = true
        updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
    }

    /**
     * A plain click toggles an item only in selection mode, and never for markdowns removed with
     * CIS. Outside selection mode nothing is republished.
     */
    private fun handleMarkdownInGKClick(intent: MarkdownMainComponent.Intent.MarkdownInGKClick) {
        val markdownInGK = markdownsInGK.find { it.id == intent.markdownId }
        if (selectionMode) {
            if (markdownInGK != null && !markdownInGK.isRemoveWithCis) {
                markdownInGK.checked = !markdownInGK.checked
            }
            updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
        }
    }

    /**
     * Unlike a click, an explicit check toggles any markdown it finds, including isRemoveWithCis
     * ones, whether or not selection mode is on. An unknown id still republishes the unchanged
     * list.
     */
    private fun handleMarkdownInGKCheck(intent: MarkdownMainComponent.Intent.MarkdownInGKCheck) {
        val markdownInGK = markdownsInGK.find { it.id == intent.markdownId }
        if (markdownInGK != null) {
            markdownInGK.checked = !markdownInGK.checked
        }
        updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
    }

    /**
     * Works on the items already in the State's Success list, not on markdownsInGK. Revealing one
     * card hides every other card, so at most one is open; hiding a card closes only that one.
     * Example: with A open, revealing B sets A to false and B to true. Nothing happens while the
     * data is Loading or Error. A new list is built so the state update carries a fresh Success.
     */
    private fun handleMarkdownInGKCardRevealed(intent: MarkdownMainComponent.Intent.MarkdownInGKCardRevealed) {
        val markdownInGKId = intent.markdownId
        val revealed = intent.revealed
        if (state.value.markdownsInGKData is MarkdownsInGKData.Success) {
            val markdownsInGKData = state.value.markdownsInGKData as MarkdownsInGKData.Success
            val newList = markdownsInGKData.markdowns.map { markdownInGK ->
                if (revealed) {
                    markdownInGK.isRevealed = markdownInGK.id == markdownInGKId
                } else {
                    if (markdownInGK.id == markdownInGKId) {
                        markdownInGK.isRevealed = false
                    }
                }
                markdownInGK
            }.toMutableStateList()
            updateState { currentState ->
                currentState.copy(
                    markdownsInGKData = MarkdownsInGKData.Success(newList)
                )
            }
        }
    }

    /**
     * Removes the category with the given id from the filter and reapplies it; an unknown id
     * changes nothing and triggers no reload.
     */
    private fun handleFilterItemDeleteClick(intent: MarkdownMainComponent.Intent.FilterItemDeleteClick) {
        val category = filter.categories.find { it.id == intent.categoryId }
        if (category != null) {
            filter = filter.copy(categories = filter.categories - category)
            applyFilter()
        }
    }

    /**
     * Rebuilds each category as a new MarkdownProductCategory, keeping the id, name, code and
     * checked values, so the stored filter shares no category objects with the intent.
     */
    private fun handleApplyFilter(intent: MarkdownMainComponent.Intent.ApplyFilter) {
        val newCategories = intent.filter.categories.map {
            MarkdownProductCategory(
                it.id, it.name, code = it.code, checked = it.checked
            )
        }.toMutableList()
        filter = MarkdownFilter(newCategories)
        applyFilter()
    }

    /**
     * Reloads only when the current filter is not equal to the snapshot, so applying the same
     * categories twice loads only once. The snapshot copies every category, so later in-place
     * changes to the current categories cannot also change prevFilter and hide a difference.
     */
    private fun applyFilter() {
        if (prevFilter != filter) {
            prevFilter = filter.copy(
                categories = filter.categories.map { it.copy() }.toMutableList())
            loadMarkdownsInGK()
        }
    }

    /**
     * Clears every category. If the last applied filter already equals the cleared one,
     * applyFilter starts no reload.
     */
    private fun handleFilterResetAll() {
        filter = filter.copy(categories = emptyList())
        applyFilter()
    }

    /**
     * turnOffSelectionMode clears every checked flag, so leaving selection mode drops the
     * selection, and the republish shows the list in normal mode.
     */
    private fun handleCloseClick() {
        turnOffSelectionMode()
        updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
    }

    private fun turnOffSelectionMode() {
        selectionMode = false
        markdownsInGK.forEach { it.checked = false }
    }

    private fun handleAddProduct() {

    }

    /**
     * The checked markdowns are gathered when the user confirms, not when the dialog opens.
     * selectionMode is cleared before deleteMarkdowns runs, so the reload inside it publishes the
     * normal list.
     */
    private fun handleDeleteClick() {
        launch {
            showDialog(
                Dialog.Confirmation(
                    DialogConfig.Confirmation(
                        title = getString(Res.string.markdown__delete_markdowns_question),
                        message = getString(Res.string.markdown__delete_markdowns_question_description),
                        positiveButtonText = getString(Res.string.markdown__delete),
                        negativeButtonText = getString(Res.string.markdown__cancel)
                    ),
                    onPositiveButtonClicked = {
                        selectionMode = false
                        deleteMarkdowns(markdownsInGK.filter { it.checked })
                    }
                )
            )
        }
    }

    /**
     * Looks up the product by id. With a positive quantityForMarkdown it calls the delete use case
     * under the loading reducers; with zero or null it deletes only locally. Both paths then call
     * updateMarkdownProductsUseCase. Example: quantity 0f takes the local path. An unknown id does
     * nothing, and any failure other than cancellation of this coroutine is shown as a snackbar
     * with the exception message.
     */
    private fun deleteMarkdownProduct(productId: String) {
        launch {
            runCatching {
                val productForDeletion = products.firstOrNull { it.product.id == productId }
                if (productForDeletion != null) {
                    val quantityForMarkdown = productForDeletion.product.quantityForMarkdown
                    if (quantityForMarkdown != null && quantityForMarkdown > 0f) {
                        updateState { StartLoadingReducer(it) }
                        try {
                            deleteMarkdownUseCase(productId)
                            updateMarkdownProductsUseCase.invoke()
                        } finally {
                            updateState { StopLoadingReducer(it) }
                        }
                    } else {
                        // Products without a positive markdown quantity are only removed locally
                        localDeleteMarkdownUseCase(productId)
                        updateMarkdownProductsUseCase.invoke()
                    }
                }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                if (throwable is CancellationException) coroutineContext.ensureActive()
                postMessage(SnackbarMessage(throwable.message))
            }
        }
    }

    /**
     * An empty list returns without launching anything. Otherwise one coroutine turns loading on,
     * removes CIS in parallel for markdowns removed with CIS but not by scan, deletes all given
     * ids in GK, reloads the list, and then shows a snackbar or an alert. Loading is turned off in
     * the finally block, and any failure skips the remaining steps and goes to postDeleteError.
     */
    private fun deleteMarkdowns(markdowns: List<MarkdownInGK>) {
        if (markdowns.isEmpty()) return
        val markdownsToDelete = markdowns
        launch {
            val result = try {
                try {
                    updateState { it.copy(isLoading = true) }
                    val markdownsWithCisDeletion = markdownsToDelete.filter {
                        it.isRemoveWithCis && !it.isCisDeletionByScan
                    }
                    // coroutineScope makes awaitAll wait for every CIS task. If one task fails,
                    // the others are cancelled and the exception propagates before
                    // deleteMarkdownsUseCase runs, so GK deletion is never attempted after a CIS
                    // failure.
                    coroutineScope {
                        markdownsWithCisDeletion.map {
                            async {
                                deleteCisFromMarkdown(it)
                            }
                        }.awaitAll()
                    }

                    //маркдван для каждого маркдовуна для удаления вызываем который удаляет с его месторасположения и когда все задачи отработали, вызывается и удаляет в гке
                    val messageAfterDeletionInGk =
                        deleteMarkdownsUseCase(
                            ids = markdowns.map { it.id }
                        )
                    // Same Loading-then-reload order as loadMarkdownsInGK, but a failure here is
                    // reported as a delete error.
                    updateMarkdownsInGK(
                        emptyList(),
                        filter,
                        selectionMode,
                        true
                    )
                    markdownsInGK =
                        loadMarkdownsInGkUseCase.invoke(filter = filter).toMutableList()
                    updateMarkdownsInGK(
                        markdownsInGK,
                        filter,
                        selectionMode
                    )

                    // A null or empty message from the GK deletion counts as success. The snackbar
                    // uses the singular text for exactly one markdown and the plural text
                    // otherwise, so deleting 3 shows the plural. A non-empty message is shown as
                    // it is in an alert.
                    if (messageAfterDeletionInGk.isNullOrEmpty()) {
                        val message = getString(
                            if (markdownsToDelete.size == 1)
                                Res.string.markdown__markdown_deleted
                            else
                                Res.string.markdown__markdowns_deleted
                        )
                        postMessage(SnackbarMessage(message))
                    } else {
                        showDialog(Dialog.Alert(
                            DialogConfig.Alert(
                                message = messageAfterDeletionInGk,
                                buttonText = getString(Res.string.markdown__accept)
                            ),
                        ))

                    }
                } finally {
                    updateState { it.copy(isLoading = false) }
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // A cancelled coroutine must not be reported as an ordinary failure
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
            // On failure the action receives the error and passes it to postDeleteError.
            result.legacyHandleGkError(
                action = { error ->
                    postDeleteError(error)
                },
            )
        }
    }

    /**
     * A markdown whose CIS must be removed by scan opens the delete-scan screen with its id, PLU
     * and name, or an empty name if it is null. Every other markdown is deleted at once without a
     * confirmation dialog. An unknown id does nothing.
     */
    private fun handleMarkdownInGKDeleteClick(intent: MarkdownInGKDeleteClick) {
        markdownsInGK.firstOrNull { it.id == intent.markdownId }?.let { markdown ->
            if (markdown.isRemoveWithCis && markdown.isCisDeletionByScan) {
                val args = MarkdownDeleteScanData(
                    markdownId = markdown.id,
                    productPlu = markdown.plu,
                    productName = markdown.name.orEmpty(),
                )
                route(Route.MarkdownDeleteScan(args))
            } else {
                deleteMarkdowns(listOf(markdown))
            }
        }
    }

    /**
     * Enters selection mode and checks the pressed markdown unless it is removed with CIS. checked
     * is set to true rather than toggled, so a repeated long click keeps the item checked.
     */
    private fun handleMarkdownInGKLongClick(intent: MarkdownInGKLongClick) {
        selectionMode = true
        markdownsInGK.firstOrNull { it.id == intent.markdownId }
            ?.let { if (!it.isRemoveWithCis) it.checked = true }
        updateMarkdownsInGK(
            markdowns = markdownsInGK,
            filter = filter,
            selectionMode = selectionMode,
        )
    }

    private fun handleMarkdownInGKPhotoClick(intent: MarkdownInGKPhotoClick) {
        // The full-size photo is looked up but not used any further
        val photoUrl = markdownsInGK.firstOrNull { it.id == intent.markdownId }?.photos?.photoFullSize
    }

    /**
     * The single place that writes the list into State. isLoading takes priority over isError, and
     * only when both are false are the markdowns mapped to UI models. The mapped filter and
     * selectionMode are written on every call, and these parameters shadow the fields of the same
     * names. Because selectionMode defaults to false, a caller that omits it shows the normal
     * mode.
     */
    internal fun updateMarkdownsInGK(
        markdowns: List<MarkdownInGK>,
        filter: MarkdownFilter,
        selectionMode: Boolean = false,
        isLoading: Boolean = false,
        isError: Boolean = false,
    ) {
        updateState {
            it.copy(
                filter = UiFilterMapper.invoke(filter),
                markdownsInGKData = when {
                    isLoading -> MarkdownsInGKData.Loading
                    // In the else branch each markdown is copied into a UiMarkdownInGK. A null
                    // unit becomes ProductUnit.ST, photoUrl takes the thumbnail, and checked is
                    // copied by value, so each later toggle needs another call to this method.
                    isError -> MarkdownsInGKData.Error
                    else -> MarkdownsInGKData.Success(markdowns.map { markdown ->
                        UiMarkdownInGK(
                            id = markdown.id,
                            name = markdown.name,
                            plu = markdown.plu,
                            photoUrl = markdown.photos.photoThumbnail,
                            quantity = markdown.quantity,
                            unit = markdown.unit ?: ProductUnit.ST,
                            markdownDate = markdown.markdownDate,
                            priceBefore = markdown.priceBefore,
                            priceAfter = markdown.priceAfter,
                            isDeletable = markdown.isDeletable,
                            isRemoveWithCis = markdown.isRemoveWithCis,
                            checked = markdown.checked,
                        )
                    }.toMutableStateList())
                },
                selectionMode = selectionMode,
            )
        }
    }

    /**
     * Sets isLoading to true, runs block and clears the flag in finally, even when block throws.
     * Because the function is inline, block may contain suspend calls when it is used from a
     * suspend function.
     */
    private inline fun <R> withLoading(block: () -> R): R = try {
        updateState { it.copy(isLoading = true) }
        block()
    } finally {
        updateState { it.copy(isLoading = false) }
    }
}
