/*
 * Drives the screen of one price tag verification document: it loads the document's positions on
 * every resume, lets the user filter and select rows, and collects selected rows into a local
 * print queue. The raw domain positions, the print queue and the set of printed ids live in
 * private fields beside the UI state. Those fields are read when routing to the scanner or print
 * queue screens and when printed results come back. Once every incorrect, missing-tag or
 * missing-article position is reported printed, the document is released and the screen routes
 * back. Hardware scanner events are collected from a child component and turned into scanner
 * routes or error dialogs.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.navigation.platform.RootVerificationStatus
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.GetPriceTagsPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.VerificationReleaseUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.analytics.PriceTagsVerificationDocumentAnalytics
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.mapper.toUiVerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.PriceTagStatus
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.UiVerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.mapper.parseDateTime

/**
 * createdAt may be null and is handed to parseDateTime to build the initial state; documentNumber
 * keys every repository call made from here.
 */
internal class DefaultPriceTagsVerificationDocumentComponent(
    componentContext: ComponentContext,
    private val documentNumber: String,
    private val createdAt: LocalDateTime?,
    private val pluCount: Int,
    onRoute: (PriceTagsVerificationDocumentComponent.Route) -> Unit,
) : PriceTagsVerificationDocumentComponent,
    DefaultBaseScreenComponent<
        PriceTagsVerificationDocumentComponent.Intent,
        PriceTagsVerificationDocumentComponent.State,
        PriceTagsVerificationDocumentComponent.Effect,
        PriceTagsVerificationDocumentComponent.Route,
    >(
        componentContext = componentContext,
        initialState = PriceTagsVerificationDocumentComponent.State(
            documentNumber = documentNumber,
            createdAt = parseDateTime(createdAt),
            pluCount = pluCount,
        ),
        onRoute = onRoute,
    ) {

    /**
     * Child scanner component living in its own child context; Decompose requires child context
     * keys to be unique within this component.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext("scanHardware"),
    )

    private val analytics: PriceTagsVerificationDocumentAnalytics by inject()
    private val getPriceTagsPositionsUseCase: GetPriceTagsPositionsUseCase by inject()
    private val verificationReleaseUseCase: VerificationReleaseUseCase by inject()
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    /**
     * Raw domain positions from the last successful load; they back the all-printed check, the
     * scanner route and the scanTime/isPromo lookups for the print queue.
     */
    private var positions: List<VerifyPricePosition> = emptyList()
    /**
     * Rows queued for printing, at most one entry per id, with countCopy holding the total copies
     * requested for that id.
     */
    private var printQueuePositions: List<UiVerifyPricePosition> = emptyList()
    /**
     * Ids reported printed by the print queue screen; entries are only ever added, so they
     * accumulate for the component's whole life.
     */
    private val printedPositionIds = mutableSetOf<String>()

    init {
        setupLifecycleAnalyticEvents(analytics)

        // Scanner collection is set up once, while loading runs on every resume, so the list
        // refreshes whenever the user comes back from the scanner or print queue screens.
        lifecycle.doOnStart(isOneTime = true, ::onStart)
        lifecycle.doOnResume(isOneTime = false, ::loadDocument)
    }

    private fun onStart() {
        launch {
            // repeatOnLifecycle stops collecting when the lifecycle leaves its active state and
            // starts again when it returns, so scanner events are handled only while the screen is
            // active.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent)
                }
            }
        }
    }

    private fun loadDocument() {
        launch {
            runCatching {
                // Before the request, placeholder rows are shown and the selection is cleared, so
                // ids selected in a previous load cannot point at rows that no longer exist.
                updateState {
                    it.copy(
                        isLoading = true,
                        positions = getPriceTagsPositionsForLoading(),
                        selectedPositionIds = emptySet(),
                    )
                }
                getPriceTagsPositionsUseCase.invoke(documentNumber)
            }.onFailure { throwable ->
                Logger.e(throwable) { "" }
                // When the coroutine itself is cancelled, ensureActive rethrows and nothing below
                // runs; any other failure falls through to the second onFailure.
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.onSuccess { result ->
                positions = result
                // Rows are shown newest id first, e.g. positionIds 3, 7, 5 appear as 7, 5, 3.
                updateState { currentState ->
                    currentState.copy(
                        isLoading = false,
                        positions = result
                            .sortedByDescending { it.positionId }
                            .map { it.toUiVerifyPricePosition() },
                    )
                }
            }.onFailure { throwable ->
                updateState { it.copy(isLoading = false, positions = emptyList()) }
                // Only Exception subclasses get an error dialog; a thrown Error only clears the
                // loading state and the list.
                if (throwable is Exception) {
                    onException(throwable)
                }
            }
        }
    }

    // Placeholder rows shown while the document is loading
    private fun getPriceTagsPositionsForLoading(): List<UiVerifyPricePosition> {
        // Gives the three placeholders the distinct ids "0", "1" and "2"; the selection is cleared
        // in the same update that shows them.
        return List(3) {
            UiVerifyPricePosition(
                it.toString(),
                "Наименование товара длинное",
                "12345678",
                "89",
                "15",
                null,
                UiVerifyPricePosition.VerificationStatus.CORRECT,
                true,
            )
        }
    }

    override fun handleIntent(intent: PriceTagsVerificationDocumentComponent.Intent) {
        when (intent) {
            PriceTagsVerificationDocumentComponent.Intent.BackClick -> {
                route(PriceTagsVerificationDocumentComponent.Route.Back)
            }

            // Editing the document name has no effect on this screen.
            PriceTagsVerificationDocumentComponent.Intent.EditDocumentNameClick -> Unit

            PriceTagsVerificationDocumentComponent.Intent.ScannerClick -> {
                analytics.scannerClicked()
                handleScannerClick()
            }

            PriceTagsVerificationDocumentComponent.Intent.PrintQueueClick -> {
                analytics.printQueueClicked()
                handlePrintQueueClick()
            }

            is PriceTagsVerificationDocumentComponent.Intent.FilterClick -> {
                // Changing the filter clears the selection, so rows hidden by the new filter never
                // stay selected.
                updateState {
                    it.copy(
                        filters = intent.priceTagStatus,
                        selectedPositionIds = emptySet(),
                    )
                }
            }

            is PriceTagsVerificationDocumentComponent.Intent.ToggleSelection -> {
                // Toggles one id: a selected id is removed and an unselected one added, so a
                // double tap restores the original selection.
                updateState { currentState ->
                    val newSelectedIds = if (currentState.selectedPositionIds.contains(intent.positionId)) {
                        currentState.selectedPositionIds - intent.positionId
                    } else {
                        currentState.selectedPositionIds + intent.positionId
                    }
                    currentState.copy(selectedPositionIds = newSelectedIds)
                }
            }

            PriceTagsVerificationDocumentComponent.Intent.SelectAll -> {
                // Selects only the rows visible under the current filter; e.g. with INCORRECT and
                // rows of status PRINT, CORRECT and PRINT_AND_REPLACE, two ids are selected.
                updateState { currentState ->
                    val filteredPositions = getFilteredPositions(currentState.positions, currentState.filters)
                    val allIds = filteredPositions.map { it.id }.toSet()
                    currentState.copy(selectedPositionIds = allIds)
                }
            }

            PriceTagsVerificationDocumentComponent.Intent.ClearSelection -> {
                updateState { currentState ->
                    currentState.copy(selectedPositionIds = emptySet())
                }
            }

            PriceTagsVerificationDocumentComponent.Intent.AddSelectedPositions -> {
                analytics.addToQueueClicked()
                addSelectedPositionsIntoPrintQueue()
            }

            is PriceTagsVerificationDocumentComponent.Intent.PriceTagsPrinted -> {
                handlePriceTagsPrinted(intent.printedIds, intent.deletedIds)
            }
        }
    }

    /**
     * Applies the print queue screen's result: printed ids are remembered, deleted ids leave the
     * queue, and the document is released once every incorrect position is printed.
     */
    private fun handlePriceTagsPrinted(printedIds: List<String>, deletedIds: List<String>) {
        // An empty result changes nothing and never triggers a release.
        if (printedIds.isEmpty() && deletedIds.isEmpty()) {
            return
        }
        printedPositionIds.addAll(printedIds)
        if (deletedIds.isNotEmpty()) {
            // Only deletions shrink the queue here; printed ids leave it untouched until the
            // all-printed check clears it.
            printQueuePositions = printQueuePositions.filter { it.id !in deletedIds }
            updateState { currentState ->
                val countNotYetPrintedItems = printQueuePositions.sumOf { it.countCopy }
                currentState.copy(printQueueSize = countNotYetPrintedItems)
            }
        }
        // If the document has no incorrect positions, all() on the empty set is true, so any
        // non-empty result releases the document.
        if (areAllIncorrectPositionsPrinted()) {
            printQueuePositions = emptyList()
            updateState { state -> state.copy(printQueueSize = 0) }
            launch {
                updateState { state -> state.copy(isLoading = true) }
                runCatching {
                    verificationReleaseUseCase.invoke(documentNumber)
                }.onFailure { throwable ->
                    Logger.e(throwable) { "" }
                    if (throwable is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                }.onSuccess {
                    updateState { state -> state.copy(isLoading = false) }
                    // The screen routes back only after the release succeeds; on failure it stays
                    // with the queue already emptied.
                    route(PriceTagsVerificationDocumentComponent.Route.Back)
                }.onFailure { throwable ->
                    updateState { state -> state.copy(isLoading = false) }
                    if (throwable is Exception) {
                        onException(throwable)
                    }
                }
            }
        }
    }

    /**
     * Matches by the string form of positionId, so positionId 42 counts as printed only if "42"
     * was reported; the check runs on the raw positions from the last load.
     */
    private fun areAllIncorrectPositionsPrinted(): Boolean {
        val incorrectPositions = positions.filter {
            it.verificationStatus in setOf(
                VerifyPricePosition.VerificationStatus.PRICE_TAG_INCORRECT,
                VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING,
                VerifyPricePosition.VerificationStatus.ARTICLE_MISSING,
            )
        }.map { it.positionId.toString() }.toSet()
        return incorrectPositions.all { it in printedPositionIds }
    }

    /**
     * Builds the print queue route from the local queue, mapping each UI status to the platform
     * status of the same name.
     */
    private fun handlePrintQueueClick() {
        val printQueuePositions = printQueuePositions.map {
            PlatformRoute.PriceTagV2(
                id = it.id,
                name = it.name,
                plu = it.plu,
                status = when (it.status) {
                    UiVerifyPricePosition.VerificationStatus.PRINT -> RootVerificationStatus.PRINT
                    UiVerifyPricePosition.VerificationStatus.NO_PRODUCT -> RootVerificationStatus.NO_PRODUCT
                    UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE -> RootVerificationStatus.PRINT_AND_REPLACE
                    UiVerifyPricePosition.VerificationStatus.CORRECT -> RootVerificationStatus.CORRECT
                    UiVerifyPricePosition.VerificationStatus.PRINTED -> RootVerificationStatus.PRINTED
                    UiVerifyPricePosition.VerificationStatus.UNKNOWN -> RootVerificationStatus.UNKNOWN
                },
                stock = it.stock,
                price = it.price,
                photoUrl = it.photoUrl,
                productUnit = it.productUnit?.code,
                scanTime = positions.find { position -> position.plu == it.plu }?.createdAt?.toString().orEmpty(),
                isPromo = positions.find { position -> position.plu == it.plu }?.promoInfo != null,
                countCopy = it.countCopy,
            )
        }
        route(
            PriceTagsVerificationDocumentComponent.Route.PrintQueue(
                route = PlatformRoute.PriceTagsV2(
                    taskId = documentNumber,
                    items = printQueuePositions,
                ),
            ),
        )
    }

    /**
     * Merges the selected rows into the queue by id and adds up their copies, e.g. a queued id "5"
     * with countCopy 1 plus a newly selected "5" with countCopy 1 gives one entry with countCopy
     * 2.
     */
    private fun addSelectedPositionsIntoPrintQueue() {
        val selectedPositions = state.value.selectedPositionIds
        // Selected ids that match no row in the current state are silently skipped.
        val priceTagPositionsSelectedToAdd = state.value.positions.filter { selectedPositions.contains(it.id) }
        // groupBy keeps first-appearance order and the merge keeps the first item's fields, so
        // existing queue entries stay first and keep their data.
        printQueuePositions = (printQueuePositions + priceTagPositionsSelectedToAdd)
            .groupBy { it.id }
            .map { (_, items) ->
                items.first().copy(countCopy = items.sumOf { it.countCopy })
            }
        updateState {
            it.copy(
                selectedPositionIds = emptySet(),
                printQueueSize = printQueuePositions.sumOf { item -> item.countCopy },
            )
        }
    }

    private fun handleScannerClick() {
        // The count uses the ALL filter, so it covers every row except those with UNKNOWN status,
        // whatever filter the user has chosen.
        val filteredPositions = getFilteredPositions(state.value.positions, PriceTagStatus.ALL)
        route(
            PriceTagsVerificationDocumentComponent.Route.Scanner(
                documentNumber = documentNumber,
                positionCount = filteredPositions.size,
                positions = positions,
            ),
        )
    }

    private fun getFilteredPositions(
        positions: List<UiVerifyPricePosition>,
        filter: PriceTagStatus,
    ): List<UiVerifyPricePosition> {
        // PRINTED rows appear only under ALL, and UNKNOWN rows appear under no filter.
        return when (filter) {
            PriceTagStatus.ALL -> positions.filter { it.status != UiVerifyPricePosition.VerificationStatus.UNKNOWN }
            PriceTagStatus.CORRECT -> positions.filter { it.status == UiVerifyPricePosition.VerificationStatus.CORRECT }
            PriceTagStatus.INCORRECT -> positions.filter {
                it.status == UiVerifyPricePosition.VerificationStatus.PRINT ||
                    it.status == UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE
            }
            PriceTagStatus.NO_PRODUCT -> positions.filter { it.status == UiVerifyPricePosition.VerificationStatus.NO_PRODUCT }
        }
    }

    // region scanner component outcoming events

    private fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent,
    ) {
        // Each scanner event is handled in its own coroutine.
        launch {
            logger.d { "scanHardwareComponent.outcomingEvent[$outcomingEvent]" }

            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Scanner errors show the same dismissible error dialog as load and release
                    // failures.
                    val errorViewData = errorHandler(outcomingEvent.exception as Exception)
                    errorViewData.showErrorDialog { hideDialog() }
                }

                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    val uiBarcode = UiBarcode(
                        value = outcomingEvent.barcode.value,
                        format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        false,
                    )
                    handleNewBarcode(barcode = uiBarcode)
                }

                ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped,
                -> Unit
            }
        }
    }

    /**
     * A detected barcode opens the scanner route in the same way as a scanner click; the barcode
     * value is not passed on.
     */
    private fun handleNewBarcode(barcode: UiBarcode) {
        handleScannerClick()
    }

    // endregion

    // region EXCEPTIONS

    override fun onException(exception: Exception) {
        // Every error dialog shown here closes through hideDialog.
        launch {
            val errorHandler = errorHandler(exception)
            errorHandler.showErrorDialog { hideDialog() }
        }
    }

    // endregion
}

/**
 * Holds the same key string as the scanner child context created above.
 */
private const val KEY_SCAN_HARDWARE: String = "scanHardware"
