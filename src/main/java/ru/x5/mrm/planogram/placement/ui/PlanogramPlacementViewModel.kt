/*
 * Drives a screen that shows an item's planograms and the product at a chosen shelf position. Init
 * stores the PLU and loads the planograms and that product, then selects the first planogram.
 * Later planogram switches and position clicks rebuild the UI state through the state manager from
 * the stored list, the selected planogram and a product looked up in a cache keyed by PLU. Open
 * and print act only on the first attachment of the selected planogram: open downloads it and
 * routes its path and MIME type, while print routes its metadata. A failing load is rethrown with
 * an action that repeats the same call.
 */
package ru.x5.mrm.planogram.placement.ui

import org.koin.core.component.inject
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.planogram.placement.domain.DownloadAttachmentUseCase
import ru.x5.mrm.planogram.placement.domain.FetchPlanogramsUseCase
import ru.x5.mrm.planogram.placement.domain.FetchProductUseCase
import ru.x5.mrm.planogram.placement.domain.model.Planogram
import ru.x5.mrm.planogram.placement.domain.model.Product
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

internal class PlanogramPlacementViewModel : BaseScreenViewModel<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent, PlanogramPlacementStateManager>("PLANOGRAM_PLACEMENT") {

    private val fetchPlanogramsUseCase: FetchPlanogramsUseCase by inject()
    private val fetchProductUseCase: FetchProductUseCase by inject()
    private val userActionsLogger: UserActionsLogger by inject()
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase by inject()

    /**
     * Stays null until fetchPlanograms finds at least one planogram, and open, print and position
     * clicks return early while it is null.
     */
    private var selectedPlanogram: Planogram? = null

    // Products already fetched, keyed by PLU
    private val cachedProducts: MutableMap<String, Product?> = mutableMapOf()
    /**
     * Replaced as a whole by fetchPlanograms, and PlanogramSelect indices are read against this
     * list.
     */
    private var planograms: List<Planogram> = emptyList()
    /**
     * PLU of the product currently shown, so switching planograms can reuse its cached product.
     */
    private var selectedPlu: String? = null

    /**
     * The state manager comes from the Koin scope of this view model.
     */
    override fun initStateManager(): PlanogramPlacementStateManager = scope.get()

    @Suppress("DEPRECATION")
    override fun handleUIEvent(event: PlanogramPlacementUIEvent) {
        when (event) {
            is PlanogramPlacementUIEvent.Init -> onInit(event)
            is PlanogramPlacementUIEvent.BackClick -> postRouteEvent(PlanogramPlacementRouteEvent.Back)
            is PlanogramPlacementUIEvent.PositionClick -> onPositionClick(event)
            is PlanogramPlacementUIEvent.PlanogramSelect -> onPlanogramSelect(event)
            is PlanogramPlacementUIEvent.OpenPlanogramClick -> onOpenPlanogramClick()
            is PlanogramPlacementUIEvent.PrintPlanogramClick -> onPrintPlanogramClick()
            is PlanogramPlacementUIEvent.PermissionsNotGranted -> onPermissionsNotGranted(event)
            is PlanogramPlacementUIEvent.PrintPlanogramPrintResult -> onPlanogramPrintResult(event)
        }
    }

    private fun onInit(event: PlanogramPlacementUIEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.PRODUCT_CARD)

        // Set before the fetch so that a later planogram switch can find the initial product in
        // the cache.
        selectedPlu = event.plu
        fetchPlanograms(event.itemId, event.plu)
    }

    @Suppress("DEPRECATION")
    private fun onOpenPlanogramClick() {
        // Without a selected planogram or any attachment the click does nothing, and any
        // attachments after the first are never used.
        val planogram = selectedPlanogram ?: return
        planogram.attachments.firstOrNull()?.let {
            // On failure the error is rethrown with an action that repeats the whole click.
            launchWithError({ throw it.addAction { onOpenPlanogramClick() } }) {
                val attachment = try {
                    postLoadingState(true)
                    downloadAttachmentUseCase(it.id)
                } finally {
                    postLoadingState(false)
                }
                postRouteEvent(PlanogramPlacementRouteEvent.PlanogramAttachment(attachment.path, attachment.mimeType))
            }
        }
    }

    private fun onPlanogramPrintResult(event: PlanogramPlacementUIEvent.PrintPlanogramPrintResult) {
        // Only shows a snackbar built from the file and printer names, and leaves the UI state
        // unchanged.
        postUiMessage(UiMessage.SnackBar(stateManager.getAttachmentPrintedMessage(event.fileName, event.printerName)))
    }

    private fun onPrintPlanogramClick() {
        val planogram = selectedPlanogram ?: return
        planogram.attachments.firstOrNull()?.let {
            postRouteEvent(
                PlanogramPlacementRouteEvent.PrintPlanogram(
                    attachmentId = it.id,
                    fileName = it.name,
                    mimeType = it.mimeType,
                    url = it.url,
                    type = it.type
                )
            )
        }
    }

    private fun onPermissionsNotGranted(event: PlanogramPlacementUIEvent.PermissionsNotGranted) {
        postUiMessage(
            UiMessage.PermissionDialog(
                permissions = event.permissions,
                settingsCallback = { postRouteEvent(PlanogramPlacementRouteEvent.SystemAppSettings) }
            )
        )
    }

    private fun onPlanogramSelect(event: PlanogramPlacementUIEvent.PlanogramSelect) {
        // The index is not range-checked, so it must point inside planograms or the access throws.
        val planogram = planograms[event.index]
        selectedPlanogram = planogram
        // A PLU with nothing cached gives null, so the state is built without a product.
        postUiState(stateManager.update(planograms, planogram, cachedProducts[selectedPlu]))
    }

    @Suppress("DEPRECATION")
    private fun onPositionClick(event: PlanogramPlacementUIEvent.PositionClick) {
        val planogram = selectedPlanogram ?: return
        // first throws if no position on that shelf has the given actual number, and segmentIndex
        // must also be in range.
        val position = planogram.segments[event.segmentIndex].positions.first { position ->
            position.shelfNumber == event.shelfNumber && position.actualNumber == event.positionNumber
        }
        // Only non-null products are stored, so a PLU whose fetch returned null is fetched again
        // on every click and shows the dialog again.
        if (cachedProducts.contains(position.plu)) {
            selectedPlu = position.plu
            postUiState(stateManager.update(planograms, planogram, cachedProducts[position.plu]))
        } else {
            launchWithError({ throw it.addAction { onPositionClick(event) } }) {
                try {
                    postLoadingState(true)
                    // Set before the fetch, so a product that is not found still becomes the
                    // selected PLU and a later planogram switch gets null.
                    selectedPlu = position.plu
                    val product = fetchProductUseCase(position.plu)
                    if (product == null) {
                        postUiMessage(UiMessage.SimpleDialog(message = stateManager.productNotFound))
                    } else {
                        cachedProducts[position.plu] = product
                    }
                    // Posted even when product is null, which clears the shown product alongside
                    // the not-found dialog.
                    postUiState(stateManager.update(planograms, planogram, product))
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun fetchPlanograms(itemId: String, plu: String) {
        launchWithError({ throw it.addAction { fetchPlanograms(itemId, plu) } }) {
            // If the list is empty, the return inside try leaves the lambda while finally still
            // clears loading.
            val (planograms, product) = try {
                postLoadingState(true)
                val planograms = fetchPlanogramsUseCase(itemId)

                if (planograms.isEmpty()) {
                    // An empty result logs an error event and shows a dialog whose dismissal
                    // routes back.
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.ERROR,
                            action = UserAction.PLANOGRAM_PLACEMENT_CLICK,
                            event = UserActionEventType.PLANOGRAM_MISSING
                        )
                    )
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.planogramNotFoundForThisProduct,
                            dismissListener = { postRouteEvent(PlanogramPlacementRouteEvent.Back) }
                        )
                    )
                    return@launchWithError
                }

                // The product is fetched only when planograms exist. For example, two planograms
                // give the pair of that two-item list and the product, or null.
                planograms to fetchProductUseCase(plu)
            } finally {
                postLoadingState(false)
            }

            // The qualifier writes the field rather than the local planograms that shadows it.
            this@PlanogramPlacementViewModel.planograms = planograms
            val firstPlanogram = planograms.firstOrNull()
            if (product == null) {
                postUiMessage(UiMessage.SimpleDialog(message = stateManager.productNotFound))
            } else {
                // Cached under the product's own plu field, not the plu argument.
                cachedProducts[product.plu] = product
            }

            // The list is non-empty at this point because the empty case returned earlier, so the
            // first planogram is always selected here.
            firstPlanogram?.let {
                selectedPlanogram = firstPlanogram
                postUiState(stateManager.update(planograms, it, product))
            }
        }
    }
}
