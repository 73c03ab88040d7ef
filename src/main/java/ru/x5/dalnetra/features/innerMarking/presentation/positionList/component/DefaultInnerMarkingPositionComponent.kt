/*
 * Drives a screen that lists the receipt positions of one document for marking, loading them on
 * every start and deriving three filtered views from the loaded list. The first successful load is
 * kept as a baseline, and the latest load sits in currentPositions. Filters, the Back change flag,
 * the completion check and scan lookups all read currentPositions. Barcodes arrive from the
 * hardware scanner child or from the scan route, and both become ScanResult intents. A ScanResult
 * triggers a product lookup that one flag keeps to a single lookup at a time; it then routes to
 * mark binding. After a binding is saved, the list is reloaded, a snackbar is posted and the bound
 * position is highlighted.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__all_marked_positions_correctly
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__all_products_are_marked_want_to_mark_over
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__attention
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__has_unmarked_products_please_scan_left_products
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__mark_binded
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__no
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__ok
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__product_not_found_gk
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__warning
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__yes

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import kotlin.LazyThreadSafetyMode

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.features.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.domain.usecase.GetProductInfoUseCase
import ru.x5.dalnetra.features.innerMarking.domain.usecase.LoadReceiptPositionsUseCase
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.model.InnerMarkingMarkBindingScreenData
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.Effect
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.Intent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.Route
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.State
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.State.InnerMarkingPositionState
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.mapper.UiInnerMarkingReceiptPositionMapper
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.PositionFilterType
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiPositionFilter
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.InnerMarkingPositionListScreenData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Позиция по номеру:
 * источник состояния ([State]), обработчик интентов ([Intent]), отправитель эффектов ([Effect]).
 */
@Deprecated("")
class DefaultInnerMarkingPositionComponent(
    val screenData: InnerMarkingPositionListScreenData,
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        screenData = screenData
    ),
    onRoute = onRoute,
), InnerMarkingPositionComponent {

    /**
     * Список позиций продукции, полученный при первой загрузке
     */
    private var originalPositions: List<InnerMarkingReceiptPosition>? = null

    /**
     * Resolved lazily through inject(), so the first read happens in the init block just below,
     * after this property has been declared.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Hands the recorder, this component's context and its runtime class to the screen
        // lifecycle observer.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Holds a dash until handleInit copies the number from screenData; loadPositions and
     * routeToMarkBinding both read this field.
     */
    private var documentNumber = "—"

    /**
     * Key into the map built by filterPositions; it survives reloads, so a reload keeps showing
     * the filter the user last picked.
     */
    private var selectedFilter = PositionFilterType.ALL
    /**
     * Latest loaded list and the single source for the filter views, the Back comparison, the
     * completion check and scan lookups.
     */
    private var currentPositions = emptyList<InnerMarkingReceiptPosition>()
    /**
     * Set to false the first time the over-mark confirmation is shown, so later scans of marked
     * positions go straight to mark binding for this component's lifetime.
     */
    private var shouldShowDialogToOverMark = true
    /**
     * Single-flight guard for product lookups; processScannedBarcode sets it, and either job
     * completion or the over-mark dialog callbacks clear it.
     */
    private var isProductLookupInFlight = false

    /**
     * Both use cases are resolved lazily on first use; SYNCHRONIZED mode makes that first
     * resolution happen once even if two threads reach it together.
     */
    private val loadReceiptPositionsUseCase: LoadReceiptPositionsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val getProductInfoUseCase: GetProductInfoUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * The child context key "scanHardware" must stay unique among this component's children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        // repeatOnLifecycle cancels and restarts this collection as the lifecycle leaves and
        // re-enters its active state, so hardware scans are handled only while the screen is
        // active.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.onEach(::onScanHardwareEvent).launchIn(this)
            }
        }

        // With isOneTime = false, handleInit runs on every start, so returning from mark binding
        // or any other screen reloads the positions.
        doOnStart(isOneTime = false) {
            handleInit()
        }
    }

    /**
     * Only DetectedBarcode is handled; it becomes a UiBarcode marked as not manually entered and
     * follows the same ScanResult path as a barcode returned from the scan route.
     */
    private fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                handleIntent(
                    Intent.ScanResult(
                        barcode = UiBarcode(
                            value = event.barcode.value,
                            format = event.barcode.format.mapUiBarcodeFormat(),
                            isManuallyEntered = false,
                        )
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Обработчик [Intent]-ов, поступающих от визуального слоя.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.MarkBinded -> handleMarkBinded(intent)
            Intent.ScanClick -> handleScanClick()
            Intent.CompleteClick -> handleCompleteClick()
            is Intent.FilterSelected -> handleFilterSelected(intent)
            Intent.BackClick -> handleBackClick()
            is Intent.ProductPhotoClick -> handleProductPhotoClick(intent)
            Intent.Retry -> handleRetry()
            Intent.Highlighted -> handleHighlighted()
            is Intent.ScanResult -> handleScanResult(intent)
        }
    }

    /**
     * Обработчик инициализации данных
     */
    @Suppress("unused")
    private fun handleInit() {
        // The number is copied before loading because loadPositions reads the field, not
        // screenData.
        documentNumber = screenData.documentNumber
        loadPositions()
    }

    /**
     * Обработчик повторной попытки загрузки данных
     */
    @Suppress("unused")
    private fun handleRetry() {
        // Reloads without an afterCallback, so no snackbar or highlight follows a retry.
        loadPositions()
    }

    /**
     * Обработчик события нажатия назад
     */
    @Suppress("unused")
    private fun handleBackClick() {
        // A local copy lets the nullable var be smart-cast after the null check.
        val originalPositions = originalPositions
        if (originalPositions != null) {
            // List inequality compares element by element and in order, so a reload that returns
            // equal positions reports no change.
            val somethingHasChanged = originalPositions != currentPositions
            route(Route.Back(isPositionsChanged = somethingHasChanged))
        } else {
            // No load has succeeded yet, so nothing can have changed.
            route(Route.Back(isPositionsChanged = false))
        }
    }

    /**
     * Обработчик события выделение цветом пройденной связки марок
     */
    @Suppress("unused")
    private fun handleHighlighted() {
        // Clearing the highlighted plu after the UI has shown it lets the same plu be highlighted
        // again after a later binding.
        updateState { state ->
            state.copy(highlightPositionPlu = null)
        }
    }

    /**
     * Обработчик события нажатия на фото номенклатурной позиции
     *
     * @param event Событие с параметрами
     */
    @Suppress("unused")
    private fun handleProductPhotoClick(event: Intent.ProductPhotoClick) {
        // Uses the currently filtered list, so gallery pages match what is on screen.
        val currentPositions = filterPositions()[selectedFilter]
        if (currentPositions != null) {
            // A missing full-size photo becomes a dash, keeping one entry per position so indices
            // line up.
            val photos = currentPositions.map { it.photos.fullSize ?: "—" }
            // Example: with three visible positions whose second has the clicked plu, the index is
            // 1; when no plu matches, -1 falls back to 0 on the next line.
            val currentPhotoIndex = currentPositions.indexOfFirst { it.plu == event.plu }
            route(Route.Gallery(photos, if (currentPhotoIndex != -1) currentPhotoIndex else 0))

        }
    }

    /**
     * Загрузка позиций документа
     */
    private fun loadPositions(afterCallback: (suspend () -> Unit)? = null): Unit = launchWithErrorLoading(
        ShowErrorConfig.SnackbarRetry { loadPositions(afterCallback = afterCallback) },
        // A failed load shows the error state (with its retry) in place of the list.
        onError = { updateState { state -> state.copy(innerMarkingPositionState = InnerMarkingPositionState.Error()) } },
    ) {
        // Each run loads from the use case; on failure the snackbar retry calls loadPositions
        // again with the same afterCallback.
        val places = loadReceiptPositionsUseCase(documentNumber = documentNumber)
        // Only the first successful load becomes the baseline; later loads, including those after
        // each start, leave it untouched.
        if (originalPositions == null) {
            originalPositions = places
        }
        currentPositions = places

        // The callback runs inside withLoading and before the list is rebuilt, so any delay it
        // contains keeps the loading indicator on and the old list on screen.
        afterCallback?.invoke()

        // The !! holds because filterPositions puts a list for every PositionFilterType entry.
        updateState { state ->
            state.copy(
                innerMarkingPositionState = InnerMarkingPositionState.Data(
                    list = filterPositions()[selectedFilter]!!.map { innerMarkingReceiptPosition ->
                        UiInnerMarkingReceiptPositionMapper(innerMarkingReceiptPosition)
                    }
                        .toMutableStateList(),
                    filters = filterPositions()
                        .map { it.mapUiPositionFilter(selectedFilter) }
                        .toMutableStateList()
                )
            )
        }

        // all() is true on an empty list, so a document with no positions also gets this alert;
        // the 500 ms delay also runs inside withLoading, keeping the indicator on.
        if (currentPositions.all { it.isMarkedPosition }) {
            delay(500)
            val title = getString(Res.string.features_inner_marking__attention)
            val text = getString(Res.string.features_inner_marking__all_marked_positions_correctly)
            val confirmButtonText = getString(Res.string.features_inner_marking__ok)
            val confirmDialogConfig =
                DialogConfig.Alert(title, text, confirmButtonText)
            showDialog(Dialog.Alert(confirmDialogConfig))
        }
    }

    /**
     * Обработчик выбора фильтра
     *
     * @param event Событие с параметрами
     */
    @Suppress("unused")
    private fun handleFilterSelected(event: Intent.FilterSelected) {
        // The ordinal indexes PositionFilterType.entries directly, so a value outside that range
        // throws IndexOutOfBoundsException.
        selectedFilter = PositionFilterType.entries[event.filterTypeOrdinal]
        updateState { state ->
            val positions = filterPositions()
            // Falls back to an empty state list when the map has no entry for the filter.
            val currentPositions = positions[selectedFilter]?.map {
                UiInnerMarkingReceiptPositionMapper(it)
            }?.toMutableStateList() ?: mutableStateListOf()
            state.copy(
                innerMarkingPositionState = InnerMarkingPositionState.Data(
                    list = currentPositions,
                    filters = positions.map { it.mapUiPositionFilter(selectedFilter) }.toMutableStateList()
                )
            )
        }
    }

    /**
     * Фильтрация списка продукции на странице
     */
    private fun filterPositions() = mutableMapOf<PositionFilterType, List<InnerMarkingReceiptPosition>>().apply {
        // mutableMapOf keeps insertion order, so the filter chips built later follow enum order.
        // Example: five positions with two marked give ALL 5, NOT_MARKED 3 and MARKED 2.
        PositionFilterType.entries.forEach { filterType ->
            when (filterType) {
                PositionFilterType.ALL -> put(filterType, currentPositions)
                PositionFilterType.NOT_MARKED -> put(filterType, currentPositions.filter { !it.isMarkedPosition })
                PositionFilterType.MARKED -> put(filterType, currentPositions.filter { it.isMarkedPosition })
            }
        }
    }

    /**
     * Обработчик завершения сканирования
     */
    @Suppress("unused")
    private fun handleCompleteClick() {
        // Any unmarked position blocks completion; the alert is built in launch because getString
        // suspends.
        if (currentPositions.any { !it.isMarkedPosition }) {
            launch {
                val title = getString(Res.string.features_inner_marking__warning)
                val text = getString(Res.string.features_inner_marking__has_unmarked_products_please_scan_left_products)
                val confirmButtonText = getString(Res.string.features_inner_marking__ok)
                val confirmDialogConfig =
                    DialogConfig.Alert(title = title, message = text, buttonText = confirmButtonText)
                showDialog(Dialog.Alert(confirmDialogConfig))
            }
        } else {
            // With everything marked, or no positions at all, completing behaves like Back and
            // reports whether the list differs from the baseline.
            handleBackClick()
        }
    }

    /**
     * Обработчик сохранения связки марок
     *
     * @param event Событие с параметрами
     */
    @Suppress("unused")
    private fun handleMarkBinded(event: Intent.MarkBinded) {
        // Reloads the list; the callback posts the snackbar, highlights the bound plu if it is in
        // the current filter, then waits 2500 ms before the reloaded list is shown.
        loadPositions(
            afterCallback = {
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.features_inner_marking__mark_binded)
                    )
                )
                filterPositions()[selectedFilter]?.firstOrNull { it.plu == event.plu }?.let {
                    // No highlight is set when the plu is hidden by the selected filter.
                    updateState { state ->
                        state.copy(
                            highlightPositionPlu = it.plu
                        )
                    }
                }
                delay(2500)
            }
        )
    }

    /**
     * Обработчик нажатия на кнопку сканирования
     */
    @Suppress("unused")
    private fun handleScanClick() {
        // The scan screen returns a list of barcodes; only the first one is used, and an empty
        // list does nothing.
        route(
            Route.Scan { barcodes ->
                barcodes.firstOrNull()?.let { barcode ->
                    handleIntent(Intent.ScanResult(barcode))
                }
            }
        )
    }

    /**
     * Обработчик события получения данных от сканнера
     *
     * @param event Событие с данными
     */
    @Suppress("unused")
    private fun handleScanResult(event: Intent.ScanResult) {
        // Scans are ignored while loading or while the list is not in the Data state, such as
        // after a failed load; a null isLoading counts as not loading.
        val state = state.value
        if (
            state.isLoading != true &&
            state.innerMarkingPositionState is InnerMarkingPositionState.Data
        ) {
            processScannedBarcode(event.barcode)
        }
    }

    private fun processScannedBarcode(barcode: UiBarcode) {
        // Scans that arrive while a lookup or the over-mark decision is pending are dropped, not
        // queued.
        if (isProductLookupInFlight) {
            return
        }

        isProductLookupInFlight = true
        // Tells the completion handler whether it still owns releasing the flag; the over-mark
        // branch hands that duty to the dialog callbacks.
        var releaseProductLookupOnCompletion = true
        // On failure the job completes with the flag still owned here, so the flag is cleared and
        // the snackbar retry can start a fresh lookup.
        val job = launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry { processScannedBarcode(barcode) },
        ) {
            withLoading {
                // A product unknown to GK gets an alert; one not among the positions, the warning.
                val productInfo = getProductInfoUseCase(itemId = barcode.value)
                    ?: return@withLoading showDialog(
                        Dialog.Alert(
                            DialogConfig.Alert(
                                message = getString(Res.string.features_inner_marking__product_not_found_gk),
                                buttonText = getString(Res.string.features_inner_marking__ok),
                            )
                        )
                    )
                // Searches all current positions, not just the filtered view, for the product's
                // plu.
                val targetPosition = currentPositions.firstOrNull { it.plu == productInfo.plu }
                    ?: return@withLoading showDialog(
                        Dialog.Alert(
                            DialogConfig.Alert(
                                title = getString(Res.string.features_inner_marking__warning),
                                message = getString(Res.string.features_inner_marking__has_unmarked_products_please_scan_left_products),
                                buttonText = getString(Res.string.features_inner_marking__ok),
                            )
                        )
                    )
                // A marked position asks once whether to mark it over; the dialog's actions then
                // release the lookup.
                if (targetPosition.isMarkedPosition && shouldShowDialogToOverMark) {
                    // Cleared before the dialog is shown, so the confirmation appears only once
                    // whatever the user answers.
                    shouldShowDialogToOverMark = false
                    // Makes the release idempotent; if dismissal and a button both fire, a late
                    // second call cannot clear the flag for a lookup started in between.
                    var isPendingDecisionReleased = false
                    val releasePendingDecision = {
                        if (!isPendingDecisionReleased) {
                            isPendingDecisionReleased = true
                            isProductLookupInFlight = false
                        }
                    }
                    showDialog(
                        Dialog.Confirmation(
                            DialogConfig.Confirmation(
                                message = getString(Res.string.features_inner_marking__all_products_are_marked_want_to_mark_over),
                                positiveButtonText = getString(Res.string.features_inner_marking__yes),
                                negativeButtonText = getString(Res.string.features_inner_marking__no),
                            ),
                            onDismiss = releasePendingDecision,
                            onPositiveButtonClicked = {
                                try {
                                    // finally releases the flag even if routing throws.
                                    targetPosition.routeToMarkBinding()
                                } finally {
                                    releasePendingDecision()
                                }
                            },
                            onNegativeButtonClicked = releasePendingDecision,
                        )
                    )
                    // Leaves the flag set while the dialog is open, so new scans stay blocked
                    // until the user answers.
                    releaseProductLookupOnCompletion = false
                    return@withLoading
                }
                // Reached for an unmarked position, or for a marked one once the confirmation has
                // already been used.
                targetPosition.routeToMarkBinding()
            }
        }
        // Снимаем блокировку повторного поиска после завершения запроса
        job.invokeOnCompletion {
            // invokeOnCompletion also runs on failure or cancellation, so the flag is cleared on
            // every ending except the dialog hand-off.
            if (releaseProductLookupOnCompletion) {
                isProductLookupInFlight = false
            }
        }
    }

    /**
     * Метод для активации индикатора загрузки
     */
    private fun showLoading() {
        // isLoading is a plain flag, not a counter, so overlapping loads clear it as soon as the
        // first one finishes.
        updateState { state -> state.copy(isLoading = true) }
    }

    /**
     * Метод для отключения индикатора загрузки
     */
    private fun hideLoading() {
        updateState { state -> state.copy(isLoading = false) }
    }

    /**
     * Wraps block in withLoading inside launchWithError, so onError sees failures only after the
     * indicator has been hidden.
     */
    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        launchWithError(showConfig = showConfig, onError = onError) {
            withLoading { block() }
        }
    }

    /**
     * Being inline lets block call suspend functions when the caller is suspending; finally hides
     * the indicator on success, exception or cancellation.
     */
    private inline fun <T> withLoading(block: () -> T): T {
        try {
            showLoading()
            return block()
        } finally {
            hideLoading()
        }
    }

    /**
     * Copies the position's fields, plus the current document number, into the mark binding screen
     * data.
     */
    private fun InnerMarkingReceiptPosition.routeToMarkBinding() {
        route(
            Route.MarkBinding(
                InnerMarkingMarkBindingScreenData(
                    documentNumber = documentNumber,
                    plu = this.plu,
                    name = this.name,
                    photoThumbnail = this.photos.thumbnail,
                    photoFullSize = this.photos.fullSize,
                    unit = this.unit,
                    markedQuantity = this.markedQuantity,
                    requiredQuantity = this.requiredQuantity,
                    expirationDate = this.expirationDate,
                    productionDate = this.productionDate,
                    shelfLife = this.shelfLife
                )
            )
        )
    }

    /**
     * Turns one filter map entry into a UI chip whose count is the size of that filtered list and
     * which is selected when its key equals the given filter.
     */
    private fun Map.Entry<PositionFilterType, List<InnerMarkingReceiptPosition>>.mapUiPositionFilter(selectedFilter: PositionFilterType): UiPositionFilter =
        UiPositionFilter(
            type = when (key) {
                PositionFilterType.ALL -> UiPositionFilter.Type.ALL
                PositionFilterType.NOT_MARKED -> UiPositionFilter.Type.NOT_MARKED
                PositionFilterType.MARKED -> UiPositionFilter.Type.MARKED
            },
            count = value.size,
            isSelected = key == selectedFilter,
        )
}
