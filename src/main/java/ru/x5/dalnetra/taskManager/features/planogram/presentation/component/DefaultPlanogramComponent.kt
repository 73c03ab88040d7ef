/*
 * Drives a planogram screen for one product code: on creation it checks a download permission,
 * loads the product, then loads the planograms that contain it and renders the first one. Loaded
 * planograms are split into regular ones, shown as selectable content, and schemogram items. For
 * the TS5 network with permission granted, the schemogram items are offered in a bottom sheet, and
 * a merch-group lookup is the fallback when neither kind exists. User intents select a planogram,
 * pick a shelf position (fetching and caching that position's product), download a PDF through the
 * file use case, or load product movements into a dialog. The fields selectedPlu,
 * selectedPlanogram, planograms and cachedProducts hold the working selection, and update rebuilds
 * the Content state from them. Errors are attached to whichever state variant is current, and
 * their callbacks clear the error, retry, or navigate back.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import evmebex.features.planogram.presentation.generated.resources.Res
import evmebex.features.planogram.presentation.generated.resources.features_planogram__empty_button
import evmebex.features.planogram.presentation.generated.resources.features_planogram__empty_title
import evmebex.features.planogram.presentation.generated.resources.features_planogram__error_button
import evmebex.features.planogram.presentation.generated.resources.features_planogram__error_description
import evmebex.features.planogram.presentation.generated.resources.features_planogram__error_title
import evmebex.features.planogram.presentation.generated.resources.features_planogram__movements_error_title
import evmebex.features.planogram.presentation.generated.resources.features_planogram__product_error_title
import evmebex.features.planogram.presentation.generated.resources.features_planogram__schemogram_download_error_description
import evmebex.features.planogram.presentation.generated.resources.features_planogram__schemogram_download_error_title
import evmebex.features.planogram.presentation.generated.resources.features_planogram__undefined_schemogram_error_title
import evmebex.features.planogram.presentation.generated.resources.features_planogram__without_planogram_shemogram_error_description

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ExclamationFilled
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItem
import ru.x5.dalnetra.taskManager.features.planogram.domain.repository.PlanogramRepository
import ru.x5.dalnetra.taskManager.features.planogram.domain.usecase.FetchPlanogramsByMerchGroup
import ru.x5.dalnetra.taskManager.features.planogram.domain.usecase.LoadFileUseCase
import ru.x5.dalnetra.taskManager.features.planogram.presentation.analytics.PlanogramAnalytics
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Effect
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent.BackClick
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent.MovementsClick
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent.MovementsDialogDismiss
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent.PhotoClick
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent.PlanogramSelect
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent.PositionClick
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent.ScannerClick
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent.SchemogramBottomSheetItemClick
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Intent.SchemogramClick
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.Route
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent.State
import ru.x5.dalnetra.taskManager.features.planogram.presentation.mapper.toUiSelectSchemogramInfo
import ru.x5.dalnetra.taskManager.features.planogram.presentation.mapper.UiMovementMapper
import ru.x5.dalnetra.taskManager.features.planogram.presentation.mapper.UiPlanogramMapper
import ru.x5.dalnetra.taskManager.features.planogram.presentation.mapper.UiProductMapper
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiSelectSchemogramInfo
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Product
import ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase.FetchProductUseCase

/**
 * The plu argument is used once, to start the first product load from init; later selections live
 * in selectedPlu. The screen starts in State.Loading and becomes State.Content the first time
 * updateContent runs.
 */
class DefaultPlanogramComponent(
    plu: String,
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State.Loading(),
    onRoute = onRoute
), PlanogramComponent {
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val hasPermissionUseCase: HasPermissionUseCase by inject()
    private val loadFileUseCase: LoadFileUseCase by inject()
    private val analytics: PlanogramAnalytics by inject()

    internal val planogramRepository: PlanogramRepository by inject()
    internal val fetchProductUseCase: FetchProductUseCase by inject()
    private val storeInfoStorage: StoreInfoStorage by inject()
    private val fetchPlanogramsByMerchGroupUseCase: FetchPlanogramsByMerchGroup by inject()

    /**
     * Products already loaded, keyed by PLU. onPositionClick skips the request when the tapped
     * position's PLU is here, and update reads the selected product from this map.
     */
    private val cachedProducts = mutableMapOf<String, Product>()
    /**
     * Regular (non-schemogram) planograms offered for selection, in load order. PlanogramSelect
     * indices point into this list, and when it is empty the schemogram download error navigates
     * back instead of just closing.
     */
    internal var planograms: List<PlanogramItem> = emptyList()
    /**
     * Items flagged isSchemogram by fetchPlanogram; this class only appends to it, and its
     * contents feed the schemogram bottom sheet.
     */
    private var planogramsWithSchemogram: MutableList<PlanogramItem> = mutableListOf()
    /**
     * PLU of the product in focus. It is set from the first loaded product, changed by position
     * taps and restored if a tap's product load fails. It stays null until the first product
     * arrives, and in that case fetchPlanogramsByMerchGroup reports its error.
     */
    private var selectedPlu: String? = null
    private var selectedMerchStyle: String? = null
    /**
     * Planogram currently displayed. Its itemId is the fallback PDF id in onSchemogramClick, and
     * onPositionClick ignores taps while it is null.
     */
    private var selectedPlanogram: PlanogramItem? = null

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // Starts the load chain: permission check, then product, then planograms.
        fetchProduct(plu)
    }


    /**
     * Copies the permission flag into either state variant, so it is recorded whether or not
     * content has loaded; fetchPlanogram reads it back to decide whether schemograms are offered.
     */
    private fun updatePermission(schemogramsAvailable: Boolean) {
        updateState { state ->
            when (state) {
                is State.Content -> state.copy(schemogramsAvailable = schemogramsAvailable)
                is State.Loading -> state.copy(schemogramsAvailable = schemogramsAvailable)
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            BackClick -> loggedBackClick()

            is PhotoClick -> route(Route.PhotoViewer(intent.url))

            is PlanogramSelect -> onPlanogramSelect(intent)

            is PositionClick -> onPositionClick(intent)

            is SchemogramClick -> {
                // The generic schemogram button logs its own event and passes null, so the PDF is
                // fetched for the displayed planogram.
                analytics.onBottomSheetCheckSchemogramButtonClick()
                onSchemogramClick(null)
            }

            ScannerClick -> route(Route.Scanner)

            MovementsClick -> onMovementsClick()

            // Closing the dialog is a one-shot effect rather than a state change, so the state is
            // left as it is.
            MovementsDialogDismiss -> postEffect(Effect.CloseMovementsDialog)

            is SchemogramBottomSheetItemClick -> onSchemogramClick(
                intent.id
            )
        }
    }

    /**
     * Same two-variant copy as updatePermission; the flag brackets each PDF download in
     * onSchemogramClick.
     */
    private fun updatePdfLoading(isPdfLoading: Boolean) {
        updateState { state ->
            when (state) {
                is State.Content -> state.copy(isPdfLoading = isPdfLoading)
                is State.Loading -> state.copy(isPdfLoading = isPdfLoading)
            }
        }
    }

    private fun onSchemogramClick(
        planogramId: String?
    ) {
        launch {
            // runCatching wraps the whole download, so any throwable from it, including an HTTP
            // error from the client, lands in onFailure.
            runCatching {
                updatePdfLoading(true)
                // An error left over from an earlier attempt is cleared before the new download
                // starts.
                updateError(null)

                // Only bottom-sheet item clicks pass an id, so this event marks a PDF chosen from
                // the sheet.
                planogramId?.let {
                    analytics.onBottomSheetCheckSchemogramPDF()
                }

                // An explicit id from the bottom sheet wins; otherwise the displayed planogram's
                // id is used. When both are null nothing is downloaded and the block yields null.
                val idForPdf = planogramId ?: selectedPlanogram?.itemId

                idForPdf?.let { loadFileUseCase.invoke(idForPdf) }
            }.onSuccess {
                updatePdfLoading(false)
                // A null result, for example when no id was available, just ends loading without
                // opening anything.
                it?.let {
                    updateError(null)
                    // openPdfViewer runs on Dispatchers.Main whichever dispatcher the download
                    // finished on.
                    withContext(Dispatchers.Main) {
                        openPdfViewer(it)
                    }
                }
            }.onFailure {
                updatePdfLoading(false)
                updateError(null)
                // A 404 from the server is treated as "no schemogram for this id", and its only
                // action is leaving the screen. Every other failure gets the generic download
                // error below.
                if (it is ClientRequestException && it.response.status == HttpStatusCode.NotFound) {
                    updateError(
                        State.Error(
                            actionText = Res.string.features_planogram__empty_button,
                            title = Res.string.features_planogram__undefined_schemogram_error_title,
                            description = null,
                            onActionClick = {
                                loggedNavigateBackWithError()
                            },
                            onDismiss = {
                                loggedNavigateBackWithError()
                            }
                        )
                    )
                } else {
                    // The download error leaves the screen only when there are no regular
                    // planograms to fall back on. Otherwise, acting on it or dismissing it clears
                    // the error and keeps the current content.
                    updateError(
                        State.Error(
                            title = Res.string.features_planogram__schemogram_download_error_title,
                            description = Res.string.features_planogram__schemogram_download_error_description,
                            actionText = Res.string.features_planogram__empty_button,
                            onActionClick = {
                                if (planograms.isEmpty()) {
                                    loggedNavigateBackWithError()
                                } else {
                                    updateError(null)
                                }
                            },
                            onDismiss = {
                                if (planograms.isEmpty()) {
                                    loggedNavigateBackWithError()
                                } else {
                                    updateError(null)
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * The permission check runs before the product request, so the flag is already in state when
     * fetchPlanogram later reads it.
     */
    private fun fetchProduct(plu: String) {
        launch {
            val schemogramsAvailable = hasPermissionUseCase.invoke("AURA:TASK_MANAGER:FEATURE:PLANOGRAM_V2:DOWNLOAD")
            updatePermission(schemogramsAvailable)

            // A successful but null product counts as not found and gets the empty-title error. A
            // failed request gets the product error. Both errors offer only navigation back.
            fetchProductResult(plu)
                .onSuccess { product ->
                    if (product != null) {
                        // The product is cached and selected under product.plu rather than the
                        // constructor argument, so later lookups use the product's own key.
                        cachedProducts[product.plu] = product
                        selectedPlu = product.plu
                        fetchPlanogram(product.plu)
                    } else {
                        updateError(
                            State.Error(
                                title = Res.string.features_planogram__empty_title,
                                description = null,
                                actionText = Res.string.features_planogram__empty_button,
                                onActionClick = {
                                    loggedNavigateBackWithError()
                                },
                                onDismiss = {
                                    loggedNavigateBackWithError()
                                }
                            )
                        )
                    }
                }.onFailure {
                    updateError(
                        State.Error(
                            title = Res.string.features_planogram__product_error_title,
                            description = null,
                            actionText = null,
                            onActionClick = {
                                loggedNavigateBackWithError()
                            },
                            onDismiss = {
                                loggedNavigateBackWithError()
                            }
                        )
                    )
                }

        }
    }

    /**
     * Loads planograms for a PLU and chooses between content, the schemogram bottom sheet, the
     * merch-group fallback or an error.
     */
    private fun fetchPlanogram(plu: String) {
        launch {
            fetchPlanogramsResult(plu)
                .onFailure {
                    // The retry action resets to a fresh Loading state, which would drop the
                    // permission flag. So the flag is read first and written back before
                    // fetchPlanogram is called again. Dismissing navigates back.
                    updateError(
                        State.Error(
                            title = Res.string.features_planogram__error_title,
                            description = Res.string.features_planogram__error_description,
                            actionText = Res.string.features_planogram__error_button,
                            onActionClick = {
                                val schemogramsAvailable = state.value.schemogramsAvailable == true
                                updateState { State.Loading() }
                                updatePermission(schemogramsAvailable)
                                fetchPlanogram(plu)
                            },
                            onDismiss = {
                                loggedNavigateBackWithError()
                            }
                        )
                    )
                }.onSuccess { newPlanograms ->
                    val _newPlanograms = mutableListOf<PlanogramItem>()
                    // A null list behaves like an empty one; each item goes into exactly one
                    // bucket according to isSchemogram.
                    newPlanograms?.forEach {
                        if (it.isSchemogram) {
                            planogramsWithSchemogram.add(it)
                        } else _newPlanograms.add(it)
                    }
                    // Schemograms are offered only for the TS5 network when the permission is granted
                    if (storeInfoStorage.get()?.commercialNetwork?.uppercase() == "TS5" &&
                        state.value.schemogramsAvailable == true
                    ) {
                        // Example: two schemograms and no regular planograms open the bottom
                        // sheet. One regular planogram is shown as content even if schemograms
                        // also exist. With neither kind, the code falls through to the merch-group
                        // lookup.
                        when {
                            _newPlanograms.isEmpty() && planogramsWithSchemogram.isNotEmpty() -> {
                                analytics.showBottomSheetCheckSchemogram()
                                updateBottomSheetInfo(planogramsWithSchemogram.map {
                                    it.toUiSelectSchemogramInfo()
                                })
                            }

                            _newPlanograms.isNotEmpty() -> {
                                // planograms is assigned only here and in the non-TS5 branch, so
                                // the bottom-sheet and merch-group paths leave it unchanged.
                                planograms = _newPlanograms
                                // The first planogram becomes the selection; firstOrNull cannot
                                // yield null here because the list was just checked to be
                                // non-empty.
                                planograms.firstOrNull()?.let {
                                    analytics.planogramUploaded()
                                    selectedPlanogram = it
                                    update(_newPlanograms, it)
                                }
                            }

                            else -> fetchPlanogramsByMerchGroup()
                        }
                    } else if (_newPlanograms.isEmpty()) {
                        // Outside TS5, or without the permission, schemogram items are ignored.
                        // With no regular planogram, the empty error is shown and its only action
                        // is back.
                        updateError(
                            State.Error(
                                title = Res.string.features_planogram__empty_title,
                                description = null,
                                actionText = Res.string.features_planogram__empty_button,
                                onActionClick = {
                                    loggedNavigateBackWithError()
                                },
                                onDismiss = {
                                    loggedNavigateBackWithError()
                                }
                            )
                        )
                    } else {
                        // Same selection of the first planogram as in the TS5 branch.
                        planograms = _newPlanograms
                        planograms.firstOrNull()?.let {
                            analytics.planogramUploaded()
                            selectedPlanogram = it
                            update(_newPlanograms, it)
                        }

                    }

                }

        }
    }

    /**
     * Fallback used when the direct lookup gave nothing: it asks the merch-group use case about
     * the selected PLU and offers any results in the bottom sheet. A null PLU, null or empty
     * results, and failures all end in the same error.
     */
    private suspend fun fetchPlanogramsByMerchGroup() {
        val result = try {
            Result.success(selectedPlu?.let {
                fetchPlanogramsByMerchGroupUseCase.invoke(it)
            })
        } catch (t: Throwable) {
            Logger.e("", t)
            // A CancellationException is rethrown through ensureActive only when this coroutine is
            // itself cancelled; otherwise it is handled as an ordinary failure.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        result
            .onSuccess { planograms ->
                if (!planograms.isNullOrEmpty()) {
                    updateBottomSheetInfo(planograms.map { it.toUiSelectSchemogramInfo() })
                } else {
                    fetchPlanogramsByMerchGroupShowError()
                }
            }
            .onFailure {
                fetchPlanogramsByMerchGroupShowError()
            }
    }

    /**
     * Shows the no-planogram-or-schemogram error with an exclamation icon; both of its actions
     * leave the screen.
     */
    private fun fetchPlanogramsByMerchGroupShowError() {
        updateError(
            State.Error(
                icon = HaloIcons.X16.ExclamationFilled,
                title = Res.string.features_planogram__without_planogram_shemogram_error_description,
                description = null,
                actionText = Res.string.features_planogram__empty_button,
                onActionClick = {
                    loggedNavigateBackWithError()
                },
                onDismiss = {
                    loggedNavigateBackWithError()
                }
            )
        )
    }

    /**
     * Does nothing unless content is shown, since the PLU comes from the displayed selected
     * product.
     */
    private fun onMovementsClick() {
        (state.value as? State.Content)?.let {
            launch {
                val result = try {
                    Result.success(planogramRepository.fetchProductMovements(it.selectedProduct?.plu ?: ""))
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                    Result.failure(t)
                }
                // Movements reach the UI as a one-shot dialog effect. A failure becomes a state
                // error that only clears itself, so the user stays on the screen.
                result.onSuccess {
                    postEffect(
                        Effect.ShowMovementsDialog(UiMovementMapper(it))
                    )
                }.onFailure {
                    updateError(
                        State.Error(
                            title = Res.string.features_planogram__movements_error_title,
                            description = null,
                            actionText = null,
                            onActionClick = {
                                updateError(null)
                            },
                            onDismiss = {
                                updateError(null)
                            }
                        )

                    )
                }
            }

        }
    }

    /**
     * intent.index must be a valid index into planograms, or the list access throws. Unlike
     * update, this keeps the current selectedProduct and selectedItemInfo and maps the planogram
     * with selectedPlu.
     */
    private fun onPlanogramSelect(intent: PlanogramSelect) {
        val planogram = planograms[intent.index]
        selectedPlanogram = planogram
        // selectedPlanogramIndex is found again by itemId, so with duplicate itemIds it points at
        // the first match rather than at intent.index.
        updateContent { state ->
            state.copy(
                planogram = UiPlanogramMapper(planogram, selectedPlu),
                planograms = planograms.map { it.name },
                selectedPlanogramIndex = planograms.indexOfFirst { it.itemId == planogram.itemId },
                firstSegmentWithPositionIndex = planogram.segments.indexOfFirst {
                    // firstSegmentWithPositionIndex becomes -1 when no segment of the new
                    // planogram contains the selected PLU.
                    it.positions.map { position -> position.plu }.contains(selectedPlu)
                },
                error = null)
        }
    }

    /**
     * Does nothing outside Content. The new info is built from the state captured before
     * updateState, with faceIndex passed first and actualNumber second.
     */
    private fun updateSelectedPosition(actualNumber: Int, faceIndex: Int) {
        (state.value as? State.Content)?.let { currentState ->
            updateState {
                currentState.copy(selectedItemInfo = SelectedItemInfo(faceIndex, actualNumber))
            }
        }
    }

    /**
     * Handles a tap on a shelf position: marks it, switches selectedPlu to that position's
     * product, then re-renders, either from the cache or after fetching the product.
     */
    private fun onPositionClick(intent: PositionClick) {
        // Saved so that a failed product fetch can roll the selection back.
        val oldSelectedPlu = selectedPlu
        val selectedPlanogram = selectedPlanogram ?: return
        // Positions are matched by shelf number and actual number within the tapped segment.
        // segmentIndex must be in range, and first throws if no position matches.
        val position = selectedPlanogram.segments[intent.segmentIndex].positions
            .first {
                it.shelfNumber == intent.shelf && it.actualNumber == intent.position
            }

        // The tapped face and number are stored before the product load, so update later keeps
        // them instead of defaulting to the first selected position.
        updateSelectedPosition(intent.actualNumber, intent.faceIndex)

        selectedPlu = position.plu
        selectedMerchStyle = position.merchStyle

        // A cache hit re-renders at once without a request.
        if (cachedProducts.containsKey(position.plu)) update(planograms, selectedPlanogram)
        else {
            launch {
                val result = try {
                    Result.success(fetchProductUseCase(position.plu))
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                    Result.failure(t)
                }
                // A null product keeps the new selectedPlu but does not re-render for it; it only
                // shows a dismissible error.
                result.onSuccess { product ->
                    if (product != null) {
                        cachedProducts[position.plu] = product
                        update(planograms, selectedPlanogram)
                    } else {
                        updateError(
                            State.Error(
                                title = Res.string.features_planogram__empty_title,
                                description = null,
                                actionText = Res.string.features_planogram__empty_button,
                                onActionClick = {
                                    updateError(null)
                                },
                                onDismiss = {
                                    updateError(null)
                                }
                            )

                        )
                    }
                }.onFailure {
                    // On failure selectedPlu reverts and the view is rebuilt for the previous
                    // product before the error appears.
                    selectedPlu = oldSelectedPlu
                    update(planograms, selectedPlanogram)
                    updateError(
                        State.Error(
                            title = Res.string.features_planogram__product_error_title,
                            description = null,
                            actionText = null,
                            onActionClick = {
                                updateError(null)
                            },
                            onDismiss = {
                                updateError(null)
                            }
                        )

                    )
                }
            }
        }
    }

    /**
     * Rebuilds Content from a planogram list and a selection; nothing happens when
     * selectedPlanogram is null.
     */
    private fun update(
        planograms: List<PlanogramItem>,
        selectedPlanogram: PlanogramItem?
    ) {
        // Read before updateContent because a switch from Loading starts from a default Content,
        // which would otherwise lose the permission flag.
        val isSchemogramsAvailable = state.value.schemogramsAvailable
        selectedPlanogram?.let {
            // An existing selection is kept. It is null on the first render, because the state is
            // then still Loading.
            val selectedItemInfo = (state.value as? State.Content)?.selectedItemInfo
            // With no cached product for selectedPlu, the planogram is mapped with a null PLU,
            // segment index 0 is used and no product is shown.
            val product = cachedProducts[selectedPlu]
            val currentPlanogram = UiPlanogramMapper(it, product?.plu)
            // First position the mapper marked as selected, scanning segments, then shelves, then
            // positions in order. It supplies merchStyle (empty when there is none) and the
            // default selection.
            val firstSelectPosition = currentPlanogram.segments
                .flatMap { segment -> segment.shelves }
                .flatMap { shelf -> shelf.positions }
                .find { position -> position.isSelected }
            // Example: if the product's PLU first appears in segment 2,
            // firstSegmentWithPositionIndex is 2, or -1 if it appears in no segment. With no
            // previous selection and a selected position numbered 5, selectedItemInfo becomes
            // SelectedItemInfo(0, 5), meaning face index 0. The error is cleared on every rebuild.
            updateContent { state ->
                state.copy(
                    schemogramsAvailable = isSchemogramsAvailable,
                    merchStyle = firstSelectPosition?.merchStyle ?: "",
                    planogram = currentPlanogram,
                    firstSegmentWithPositionIndex = if (product == null) 0 else it.segments.indexOfFirst { segment -> segment.positions.map { position -> position.plu }
                        .contains(product.plu) },
                    selectedItemInfo = selectedItemInfo ?: if (firstSelectPosition != null)
                        SelectedItemInfo(
                            0,
                            firstSelectPosition.number
                        )
                    else null,
                    selectedProduct = product?.let { prod ->
                        UiProductMapper(prod)
                    },
                    planograms = planograms.map { planogram -> planogram.name },
                    selectedPlanogramIndex = planograms.indexOfFirst { planogram -> planogram.itemId == it.itemId },
                    error = null
                )
            }

        }
    }


    /**
     * Both back paths route to Route.Back; this event marks an ordinary back press.
     */
    private fun loggedBackClick() {
        analytics.backButtonClicked()
        route(Route.Back)
    }

    /**
     * This event marks leaving the screen from an error, as opposed to a plain back press.
     */
    private fun loggedNavigateBackWithError() {
        analytics.navigateToBackWithError()
        route(Route.Back)
    }


    /**
     * Applies action to the current Content, or to a default Content while the state is still
     * Loading. Loading's error, PDF flag, permission and bottom-sheet values are therefore not
     * carried over unless action sets them.
     */
    private fun updateContent(action: (State.Content) -> State) {
        updateState { action(it as? State.Content ?: State.Content()) }
    }

    /**
     * Attaches or clears the error on whichever variant is current; the new state is computed from
     * state.value before updateState is called, not inside its lambda.
     */
    private fun updateError(error: State.Error?) {
        val updatedState = when (val state = state.value) {
            is State.Loading -> state.copy(error = error)
            is State.Content -> state.copy(error = error)
        }
        updateState { updatedState }
    }

    /**
     * Stores the schemogram choices on either variant under showSchemogramInfoBottomSheet,
     * computing the new state from state.value the same way updateError does.
     */
    private fun updateBottomSheetInfo(bottomSheetInfo: List<UiSelectSchemogramInfo>) {
        val updatedState = when (val state = state.value) {
            is State.Loading -> state.copy(showSchemogramInfoBottomSheet = bottomSheetInfo)
            is State.Content -> state.copy(showSchemogramInfoBottomSheet = bottomSheetInfo)
        }
        updateState { updatedState }
    }

}
