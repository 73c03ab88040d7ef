/*
 * Drives a planogram placement screen: on creation it loads the planograms for an item and the
 * product for a PLU, then keeps the selected planogram, selected PLU and a per-PLU product cache
 * in sync with the screen state. User intents select a planogram, pick a shelf position (fetching
 * its product once), open the first attachment in a PDF or photo viewer, or route to printing.
 * Each state change goes through update, which rebuilds the whole UI state from the fields.
 * Network work runs in launched coroutines wrapped in withLoading, and failures are logged and
 * passed to onException.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import evmebex.features.products.placement.presentation.generated.resources.Res
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__attachment_print_message
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__ok
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__planogram_not_found_for_this_product
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__product_not_found
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__product_not_found_gk

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentScreenResult
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Planogram
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Product
import ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase.DownloadAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase.FetchPlanogramsUseCase
import ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase.FetchProductUseCase
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.PlanogramPlacementComponent.Intent
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.PlanogramPlacementComponent.Route
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.PlanogramPlacementComponent.State
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.mapper.UiPlanogramMapper
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.mapper.UiProductMapper

internal class DefaultPlanogramPlacementComponent(
    itemId: String,
    plu: String,
    componentContext: ComponentContext,
    onRoute: (PlanogramPlacementComponent.Route) -> Unit
) : DefaultBaseScreenComponent<Intent, State, UiEffect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
), PlanogramPlacementComponent {

    /**
     * Use cases are resolved lazily through Koin, so the first fetch in init is what triggers
     * their resolution.
     */
    private val fetchPlanogramsUseCase: FetchPlanogramsUseCase by inject()
    private val fetchProductUseCase: FetchProductUseCase by inject()
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase by inject()

    /**
     * Products keyed by PLU. Entries are only added in this class, so a position whose product was
     * fetched once is shown again without another request.
     */
    private val cachedProducts = mutableMapOf<String, Product>()

    /**
     * The full list from the last successful fetch; PlanogramSelect indexes into it, so it must be
     * loaded before a selection intent arrives.
     */
    private var planograms: List<Planogram> = emptyList()
    private var selectedPlanogram: Planogram? = null
    private var selectedPlu: String? = null

    /**
     * Loading starts as soon as the component is constructed, before any intent can be handled.
     */
    init {
        this.fetchPlanograms(itemId = itemId, plu = plu)
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.PositionClick -> this.onPositionClick(intent)
            is Intent.PlanogramSelect -> this.onPlanogramSelect(intent)
            is Intent.OpenPlanogramClick -> this.onOpenPlanogramClick()
            is Intent.PrintPlanogramClick -> this.onPrintPlanogramClick()
            is Intent.PrintSuccess -> this.onPrintSuccess(intent.result)
        }
    }

    /**
     * getString is a suspend call, so building the message needs a coroutine. The filename and
     * printer name fill the two format arguments in that order.
     */
    private fun onPrintSuccess(result: PrintAttachmentScreenResult) {
        this.launch {

            val message = getString(
                resource = Res.string.features_products_placement__attachment_print_message,
                result.filename,
                result.printerName
            )

            this@DefaultPlanogramPlacementComponent.showSnackbar(
                snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = message
                )
            )
        }
    }

    /**
     * Fetches planograms first and only asks for the product when at least one planogram exists.
     * The return@launch inside withLoading is a non-local return through the inline block, so its
     * finally still clears isLoading.
     */
    private fun fetchPlanograms(itemId: String, plu: String) {
        this.launch {
            runCatching {
                val (planograms, product) = withLoading {
                    val planograms = fetchPlanogramsUseCase(itemId = itemId)

                    if (planograms.isEmpty()) {
                        // Only the OK button runs the Back route; dismissing the dialog another
                        // way just hides it and leaves the screen open.
                        showAlertDialog(
                            getString(
                                Res.string.features_products_placement__planogram_not_found_for_this_product
                            )
                        ) {
                            route(Route.Back)
                        }
                        // Nothing to show: the dialog button closes the screen
                        return@launch
                    }

                    planograms to fetchProductUseCase(plu = plu)
                }

                this@DefaultPlanogramPlacementComponent.planograms = planograms
                // The list is known to be non-empty here, so this is the first planogram.
                val selectedPlanogram = planograms.firstOrNull()

                // A missing product is reported but the planogram is still shown, with no product
                // highlighted and selectedPlu left unset.
                if (product != null) {
                    cachedProducts[product.plu] = product
                    selectedPlu = product.plu
                } else {
                    showAlertDialog(
                        getString(Res.string.features_products_placement__product_not_found_gk)
                    )
                }

                if (selectedPlanogram != null) {
                    this@DefaultPlanogramPlacementComponent.selectedPlanogram = selectedPlanogram
                    this@DefaultPlanogramPlacementComponent.update(
                        planograms,
                        selectedPlanogram,
                        product
                    )
                }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // ensureActive rethrows only when this coroutine itself is cancelled. A
                // CancellationException raised while the coroutine is still active is an
                // Exception, so it falls through to onException like any other failure.
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                (throwable as? Exception)?.let { onException(exception = it) }
            }
        }
    }

    /**
     * Only the first attachment of the selected planogram is printed; with no selection or no
     * attachments the click does nothing.
     */
    private fun onPrintPlanogramClick() {
        val planogram = selectedPlanogram ?: return
        val planogramAttachment = planogram.attachments.firstOrNull() ?: return
        val uiAttachment = UiPrintAttachmentScreenParameters(
            attachmentId = planogramAttachment.id,
            fileName = planogramAttachment.name,
            url = planogramAttachment.url,
            path = planogramAttachment.url,
            mimeType = planogramAttachment.mimeType,
            type = planogramAttachment.type
        )
        route(Route.PrintAttachment(id = planogramAttachment.id, params = uiAttachment))
    }

    /**
     * intent.index is a position in the planograms list, matching the order of the names placed in
     * state by update.
     */
    private fun onPlanogramSelect(intent: Intent.PlanogramSelect) {
        val planogram = planograms[intent.index]
        selectedPlanogram = planogram
        // selectedPlu is set when a product is loaded or a position is clicked. Before that the
        // lookup yields null, and the newly selected planogram is shown with no product.
        update(planograms, planogram, cachedProducts[selectedPlu])
    }

    /**
     * Downloads the first attachment and opens it. A null download result ends the block quietly,
     * with no viewer and no error shown.
     */
    private fun onOpenPlanogramClick() {
        val planogram = selectedPlanogram ?: return
        val attachment = planogram.attachments.firstOrNull() ?: return

        this.launch {
            runCatching {
                val info = withLoading {
                    downloadAttachmentUseCase(attachment.id)
                } ?: return@runCatching
                openAttachment(info.path, info.filename, info.mimeType)
            }.onFailure { throwable ->
                Logger.e("", throwable)
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                (throwable as? Exception)?.let { onException(exception = it) }
            }
        }
    }

    /**
     * PDF is checked before images, so a file named "plan.PDF" with mime type "image/png" still
     * opens in the PDF viewer. Mime type and extension are compared lowercase; a null mime type
     * becomes empty and a path without a dot has an empty extension. Anything matching neither
     * branch is ignored.
     */
    private fun openAttachment(path: String, title: String, mimeType: String?) {
        val normalizedMime = mimeType.orEmpty().lowercase()
        val extension = path.substringAfterLast(".", "").lowercase()
        when {
            normalizedMime == "application/pdf" || normalizedMime == "pdf" || extension == "pdf" -> {
                route(PlanogramPlacementComponent.Route.OpenPdfViewer(path = path, title = title))
            }

            normalizedMime.startsWith("image/") ||
                    normalizedMime in IMAGE_MIME_TYPES ||
                    extension in IMAGE_EXTENSIONS -> {
                route(PlanogramPlacementComponent.Route.OpenPhotoViewer(path = path))
            }

            else -> Unit
        }
    }

    /**
     * The clicked position must match exactly one shelf and actual number in the given segment:
     * first throws NoSuchElementException when none matches, and that throw happens outside any
     * runCatching.
     */
    private fun onPositionClick(intent: Intent.PositionClick) {
        val planogram = this.selectedPlanogram ?: return
        val planogramPosition = planogram
            .segments[intent.segmentIndex]
            .positions.first { p ->
                p.shelfNumber == intent.shelf && p.actualNumber == intent.position
            }

        // A cached product is shown synchronously; only an uncached PLU starts a request.
        if (cachedProducts.containsKey(planogramPosition.plu)) {
            selectedPlu = planogramPosition.plu
            update(
                planograms = this.planograms,
                selectedPlanogram = planogram,
                selectedProduct = this.cachedProducts[planogramPosition.plu]
            )
        } else {
            this.launch {
                runCatching {
                    withLoading {
                        // selectedPlu is set before the request, so even when no product is found
                        // it still names the clicked PLU, and a later PlanogramSelect finds no
                        // cache entry and shows no product.
                        selectedPlu = planogramPosition.plu
                        val product = fetchProductUseCase(plu = planogramPosition.plu)

                        if (product != null) {
                            this@DefaultPlanogramPlacementComponent.cachedProducts[planogramPosition.plu] =
                                product
                        } else {
                            this@DefaultPlanogramPlacementComponent.showAlertDialog(
                                getString(Res.string.features_products_placement__product_not_found)
                            )
                        }
                        // Runs for both outcomes, so a not-found product clears the previously
                        // shown product from state.
                        update(
                            planograms = this@DefaultPlanogramPlacementComponent.planograms,
                            selectedPlanogram = planogram,
                            selectedProduct = product
                        )
                    }
                }.onFailure { throwable ->
                    Logger.e("", throwable)
                    // Failures here are logged and reported. Cancellation of this coroutine is
                    // rethrown the same way as in fetchPlanograms.
                    if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                    (throwable as? Exception)?.let { onException(exception = it) }
                }
            }
        }
    }

    /**
     * Rebuilds every planogram-related state field from the arguments rather than patching
     * individual ones.
     */
    private fun update(
        planograms: List<Planogram>,
        selectedPlanogram: Planogram,
        selectedProduct: Product?
    ) {
        // Counts the planograms, the selected one included, that contain the product's PLU in any
        // segment. With three planograms where the product sits in the first and third, the count
        // is 2.
        val productInOtherPlanograms = planograms.count { planogram ->
            planogram.segments.any { segment ->
                segment.positions.any { it.plu == selectedProduct?.plu }
            }
        }

        updateState { state ->
            val uiPlanogram = UiPlanogramMapper(
                selectedPlanogram,
                selectedProduct?.plu
            )
            state.copy(
                planogram = uiPlanogram,
                firstSegmentWithPositionIndex = if (selectedProduct != null) {
                    // indexOfFirst yields -1 when the product is not in any segment of the
                    // selected planogram; without a product the index is 0.
                    selectedPlanogram.segments.indexOfFirst { segment ->
                        segment.positions.map { it.plu }.contains(element = selectedProduct.plu)
                    }
                } else {
                    0
                },

                planograms = planograms.map { planogram -> planogram.name },
                selectedProduct = selectedProduct?.let { UiProductMapper(it) },
                inPlanogramsCount = productInOtherPlanograms,
                selectedPlanogramIndex = planograms.indexOfFirst { it.id == selectedPlanogram.id },
                hasAttachments = selectedPlanogram.attachments.isNotEmpty()
            )
        }
    }

    /**
     * Shows an error dialog with one OK button. Both the button and a dismiss request hide the
     * dialog, but only the button also runs onButtonClicked.
     */
    private suspend fun showAlertDialog(message: String, onButtonClicked: (() -> Unit)? = null) {
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Error(
                title = null,
                description = message,
                onDismissRequest = ::hideDialog,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = getString(Res.string.features_products_placement__ok),
                        onClick = {
                            hideDialog()
                            onButtonClicked?.invoke()
                        }
                    )
                )
            )
        )
    }

    /**
     * Being inline lets the block call suspend functions and return non-locally from the caller's
     * coroutine. The finally resets isLoading on normal return, on exceptions and on non-local
     * returns alike.
     */
    private inline fun <R> withLoading(
        block: () -> R
    ): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Turns the exception into error data through errorHandler and shows it as an error snackbar
     * whose dismiss action hides the snackbar. A coroutine is launched because this is also called
     * from non-suspending contexts.
     */
    override fun onException(exception: Exception) {
        this.launch {
            errorHandler(exception = exception).let { errorData ->
                errorData.showErrorSnackbar { hideSnackbar() }
            }
        }
    }
}
