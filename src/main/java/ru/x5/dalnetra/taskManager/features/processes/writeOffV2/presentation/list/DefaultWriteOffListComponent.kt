/*
 * Runs the write-off document list screen. It loads documents from the fetch use case into the
 * domain list held in documents, then maps and sorts them into UI state, keeping the user's checks
 * across reloads. Releasing runs the release use case for each checked document concurrently,
 * drops the released ones from the list and marks the failed ones with their error. Barcodes from
 * the scan hardware child go through product search, an availability check on marking info and a
 * document lookup before routing to a position. The sort sheet lives in a bottom-sheet slot whose
 * config carries the current sorting.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__close
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_deleted
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_released_successful
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__part_documents_released_other_try_release_later
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__processing_this_type_product_not_added_Aura
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_not_found_gk
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_temporarily_unavailable
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release_checked_documents
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release_with_dispose_products_message
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release_with_sign_message
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__selected_documents_successfully_completed
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument.ReleaseWith
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.resolver.WriteOffReasonCodeResolver
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FetchWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FindWriteOffDocumentForUpdateUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductMarkingInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.ReleaseWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.WriteOffListComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.WriteOffListComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.analytics.WriteOffListDocumentsAnalytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper.toUiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort.DefaultSortDocumentComponent

/**
 * The write-off documents of the store: sorted, checked and released together; a scanned product
 * opens its position in the document that fits it. The list is fetched again on every resume, so
 * coming back from a document shows its changes.
 */
class DefaultWriteOffListComponent(
    componentContext: ComponentContext,
    onRoute: (WriteOffListComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<WriteOffListComponent.Intent, WriteOffListComponent.State, WriteOffListComponent.Effect, WriteOffListComponent.Route>(
    componentContext = componentContext,
    initialState = WriteOffListComponent.State(),
    onRoute = onRoute,
), WriteOffListComponent {

    /**
     * Drives the single bottom-sheet slot: activate shows the sort sheet, and dismiss or a
     * navigate to null closes it.
     */
    private val bottomSheetNavigation = SlotNavigation<Config>()

    /**
     * The sort sheet starts from the sorting in state; the chosen one is applied after the sheet
     * has been dismissed.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, WriteOffListComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = Config.serializer(),
        key = WriteOffListComponent::class.simpleName.toString(),
        handleBackButton = true,
    ) { config, childComponentContext ->
        when (config) {
            is Config.Sort -> WriteOffListComponent.Child.SortDocumentChild(
                DefaultSortDocumentComponent(
                    componentContext = childComponentContext,
                    config = config.sorting,
                    onDismiss = { bottomSheetNavigation.dismiss() },
                    onAcceptSort = { sorting ->
                        bottomSheetNavigation.navigate(
                            transformer = { null },
                            onComplete = { _, _ -> updateDocumentWithSort(sorting) },
                        )
                    },
                )
            )
        }
    }

    /**
     * The child context key must be unique among this component's children, so it comes from
     * KEY_SCAN_HARDWARE and is not shared with other child contexts.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    /**
     * The delegates below are lazy, so each dependency is resolved on first use rather than at
     * construction.
     */
    private val analytics: WriteOffListDocumentsAnalytics by scope.inject()
    private val fetchWriteOffUseCase: FetchWriteOffUseCase by scope.inject()
    private val releaseWriteOffDocumentUseCase: ReleaseWriteOffDocumentUseCase by scope.inject()
    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by scope.inject()
    private val getProductMarkingInfoUseCase: GetProductMarkingInfoUseCase by scope.inject()
    private val findDocumentUseCase: FindWriteOffDocumentForUpdateUseCase by scope.inject()
    private val storeInfoStorage: StoreInfoStorage by inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Domain documents as last fetched or as left after a release. showDocuments rebuilds the UI
     * list from it, and handleRelease reads releaseWith from it rather than from state.
     */
    private var documents: List<WriteOffDocument> = emptyList()
    /**
     * Barcode whose lookup is running; it is null when idle, which lets a repeated scan of the
     * same code be dropped until the lookup ends.
     */
    private var scannedBarcode: UiBarcode? = null
    /**
     * The running barcode lookup, kept so that a new, different barcode can cancel it.
     */
    private var scanBarcodeJob: Job? = null

    init {
        setupLifecycleAnalyticEvents(analytics)
        // The hardware events are subscribed on the first start; repeatOnLifecycle stops and
        // restarts their collection with the lifecycle.
        doOnStart(isOneTime = true) { onStart() }
        doOnResume { onResume() }
    }

    private fun onStart() {
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent)
                }
            }
        }
    }

    private fun onResume() {
        getWriteOffs()
    }

    override fun handleIntent(intent: WriteOffListComponent.Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            Intent.Scanner -> route(Route.Scanner)
            Intent.Search -> {
                analytics.openFilterClicked()
                route(Route.DocumentSearch)
            }
            Intent.SortingClick -> {
                analytics.openSortClicked()
                bottomSheetNavigation.activate(Config.Sort(state.value.sorting))
            }
            Intent.CreateDocument -> {
                analytics.createDocumentClicked()
                route(Route.CreateDocument)
            }
            is Intent.DocumentClick -> {
                analytics.openDocumentClicked()
                route(Route.Document(intent.documentId))
            }
            is Intent.DocumentCheck -> handleDocumentCheck(intent.documentId)
            Intent.Reset -> handleReset()
            Intent.Release -> handleRelease()
            is Intent.ShowDocumentReleased -> launch {
                showSuccessSnackbar(
                    listOf(getString(Res.string.features_write_off_v2__document_released_successful))
                        .plus(listOfNotNull(intent.message?.takeIf { it.isNotBlank() }))
                        .joinToString("\n\n")
                )
            }
            Intent.ShowDocumentDeleted -> launch {
                showSuccessSnackbar(getString(Res.string.features_write_off_v2__document_deleted))
            }
        }
    }

    private fun getWriteOffs() {
        // isLoading is cleared on both paths: by showDocuments on success and by the onFailure
        // branch on failure.
        launch {
            updateState { it.copy(isLoading = true) }
            val result: Result<List<WriteOffDocument>> = try {
                Result.success(fetchWriteOffUseCase())
            } catch (t: Throwable) {
                Logger.e("", t)
                // A cancelled load stops here; any other failure is reported below.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            // onSuccess and onFailure return the same Result, so handleTaskManagerError still
            // receives a failure after the loading flag is cleared.
            result.onSuccess { fetched ->
                documents = fetched
                showDocuments()
            }.onFailure {
                updateState { it.copy(isLoading = false) }
            }.handleTaskManagerError(this@DefaultWriteOffListComponent, taskManagerErrorHandler)
        }
    }

    /**
     * Shows the held documents in the current sorting. Checks survive a reload for the documents
     * that are still listed.
     */
    private fun showDocuments() {
        updateState { prevState ->
            val checkedIds = prevState.documents.filter { it.checkedForRelease }.map { it.id }.toSet()
            // The fresh list is sorted with the sorting already in state, so a reload keeps the
            // order the user chose.
            val uiDocuments = sort(documents.map { it.toUiWriteOffDocument() }, prevState.sorting)
                .map { it.copy(checkedForRelease = it.id in checkedIds) }
            prevState.copy(
                documents = uiDocuments,
                canRelease = documents.any { it.canBeReleased },
                totalSum = documents.sumOf { (it.sumOfAllPositions ?: 0f).toDouble() },
                hasSelectedDocuments = uiDocuments.any { it.checkedForRelease },
                isLoading = false,
            )
        }
    }

    private fun updateDocumentWithSort(sorting: UiDocumentListSorting) {
        // Re-sorts the UI documents already shown, so checks and error messages stay as they are
        // and no fetch is needed.
        updateState { it.copy(sorting = sorting, documents = sort(it.documents, sorting)) }
    }

    /**
     * compareValues treats null as smaller than any value, so documents missing the key come first
     * in ascending order and last in descending order. sortedWith is stable, so ties keep their
     * previous order.
     */
    private fun sort(documents: List<UiWriteOffDocument>, sorting: UiDocumentListSorting): List<UiWriteOffDocument> =
        when (sorting) {
            UiDocumentListSorting.CREATION_DATE_ASC -> documents.sortedWith { a, b -> compareValues(a.creationDateTime, b.creationDateTime) }
            UiDocumentListSorting.CREATION_DATE_DESC -> documents.sortedWith { a, b -> compareValues(b.creationDateTime, a.creationDateTime) }
            UiDocumentListSorting.REASON_ASC -> documents.sortedWith { a, b -> compareValues(a.reason?.name, b.reason?.name) }
            UiDocumentListSorting.REASON_DESC -> documents.sortedWith { a, b -> compareValues(b.reason?.name, a.reason?.name) }
            UiDocumentListSorting.NAME_ASC -> documents.sortedWith { a, b -> compareValues(a.name, b.name) }
            UiDocumentListSorting.NAME_DESC -> documents.sortedWith { a, b -> compareValues(b.name, a.name) }
            UiDocumentListSorting.SUM_ASC -> documents.sortedWith { a, b -> compareValues(a.sumOfAllPositions, b.sumOfAllPositions) }
            UiDocumentListSorting.SUM_DESC -> documents.sortedWith { a, b -> compareValues(b.sumOfAllPositions, a.sumOfAllPositions) }
        }

    /**
     * Flips the check of the matching document. An id that is not listed leaves the documents
     * unchanged, and hasSelectedDocuments is recomputed either way.
     */
    private fun handleDocumentCheck(documentId: Long) {
        updateState { prevState ->
            val newDocuments = prevState.documents.map { document ->
                if (document.id == documentId) document.copy(checkedForRelease = !document.checkedForRelease) else document
            }
            prevState.copy(documents = newDocuments, hasSelectedDocuments = newDocuments.any { it.checkedForRelease })
        }
    }

    /**
     * Clears every check but keeps each document's errorMessage.
     */
    private fun handleReset() {
        updateState { prevState ->
            prevState.copy(
                documents = prevState.documents.map { if (it.checkedForRelease) it.copy(checkedForRelease = false) else it },
                hasSelectedDocuments = false,
            )
        }
    }

    /**
     * Asks before releasing the checked documents; the dialog tells when some of them are released
     * with a signature or with the disposal of the products.
     */
    private fun handleRelease() {
        // Nothing starts while a fetch, a release or a barcode lookup has the loading flag set.
        if (state.value.isLoading) return
        // These ids are captured now and reused when the release button is clicked, so checks
        // changed while the dialog is open are not picked up.
        val checkedDocumentIds = state.value.documents.filter { it.checkedForRelease }.map { it.id }
        if (checkedDocumentIds.isEmpty()) return
        // releaseWith is read from the domain list; an id that is no longer held is simply
        // skipped.
        val checkedDocuments = documents.filter { it.id in checkedDocumentIds }
        val containsSign = checkedDocuments.any { it.releaseWith.contains(ReleaseWith.SIGN) }
        val containsDisposeProducts = checkedDocuments.any { it.releaseWith.contains(ReleaseWith.DISPOSE_PRODUCTS) }
        launch {
            val releaseWithSign = getString(Res.string.features_write_off_v2__release_with_sign_message)
            val releaseWithDisposeProducts = getString(Res.string.features_write_off_v2__release_with_dispose_products_message)
            val message = when {
                // When both kinds are checked, the two messages are joined with ". ".
                containsSign && containsDisposeProducts -> "$releaseWithSign. $releaseWithDisposeProducts"
                containsSign -> releaseWithSign
                containsDisposeProducts -> releaseWithDisposeProducts
                else -> null
            }
            // The release button hides the dialog first and then releases the ids captured above.
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = checkedDocumentsReleaseText(checkedDocumentIds),
                    description = message,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__cancel),
                            onClick = { hideDialog() },
                            isPrimary = false,
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__release),
                            onClick = {
                                hideDialog()
                                releaseDocuments(checkedDocumentIds)
                            },
                        ),
                    ),
                )
            )
        }
    }

    /**
     * Releases the documents together; the released ones leave the list, the failed ones stay
     * unchecked with their error message.
     */
    private fun releaseDocuments(documentIds: List<Long>) {
        // The analytics event is sent before the release starts, whatever the outcome.
        analytics.releaseDocumentsClicked()
        launch {
            updateState { it.copy(isLoading = true) }
            // Each document is released in its own async child. awaitAll keeps the input order, so
            // results[i] belongs to documentIds[i]. releaseDocument turns failures into Result, so
            // awaitAll does not fail early.
            val results = documentIds
                .map { documentId -> async { releaseDocument(documentId) } }
                .awaitAll()
            val failures = results.filter { it.isFailure }
            // Builds a map from failed id to its exception message, or "" when the exception has
            // none.
            val errorsById = results.mapIndexedNotNull { index, result ->
                result.exceptionOrNull()?.let { documentIds[index] to it.message.orEmpty() }
            }.toMap()
            val releasedIds = documentIds.filterNot { it in errorsById.keys }
            // Only the released documents leave the held list; the failed ones stay.
            documents = documents.filterNot { it.id in releasedIds }
            // Rebuilding the list also clears the loading flag and keeps the checks of the failed
            // documents, which are cleared below.
            showDocuments()
            // Errors must be applied after showDocuments, because that rebuild creates UI
            // documents without an error message.
            if (errorsById.isNotEmpty()) {
                updateState { prevState ->
                    prevState.copy(
                        documents = prevState.documents.map { document ->
                            errorsById[document.id]?.let { document.copy(checkedForRelease = false, errorMessage = it) } ?: document
                        },
                        hasSelectedDocuments = false,
                    )
                }
            }
            // These are non-blank, distinct texts returned by successful releases, appended under
            // the summary line.
            val messages = results.mapNotNull { it.getOrNull() }.filter { it.isNotBlank() }.distinct()
            // If any release failed, an error snackbar reports the count: with 5 checked and 2
            // failed, partDocumentsReleasedText gives 3 of 5.
            if (failures.isNotEmpty()) {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = (listOf(partDocumentsReleasedText(results, failures)) + messages).joinToString("\n\n"),
                    )
                )
            } else {
                showSuccessSnackbar(
                    (listOf(getString(Res.string.features_write_off_v2__selected_documents_successfully_completed)) + messages)
                        .joinToString("\n\n")
                )
            }
        }
    }

    /**
     * A success holds the use case's text, which releaseDocuments shows in the snackbar.
     */
    private suspend fun releaseDocument(documentId: Long): Result<String> =
        try {
            Result.success(releaseWriteOffDocumentUseCase.invoke(documentId))
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrow if the surrounding coroutine itself was cancelled; a CancellationException
            // raised by the use case while still active becomes an ordinary failure.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }

    private fun showSuccessSnackbar(text: String) {
        showSnackbar(SnackbarProperties(type = SnackbarProperties.Type.SUCCESS, description = text))
    }

    /**
     * Each event is handled in its own coroutine, so collecting the hardware flow never waits on a
     * lookup.
     */
    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> handleNewBarcode(
                    UiBarcode(
                        value = outcomingEvent.barcode.value,
                        format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                    )
                )
                is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                    errorHandler(outcomingEvent.exception).showErrorDialog()
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    /**
     * A scanned product opens its position in the document that fits it (its reason, the usual
     * type and its group), or in a new one when there is none.
     */
    private fun handleNewBarcode(barcode: UiBarcode) {
        // The barcode is compared with ==. The same barcode arriving while its lookup runs is
        // ignored, and a different one cancels the running job.
        if (scannedBarcode == barcode) return
        scanBarcodeJob?.cancel()
        // Closes any dialog from the previous scan before the new lookup.
        hideDialog()
        scannedBarcode = barcode
        scanBarcodeJob = launch {
            updateState { it.copy(isLoading = true) }
            val result = try {
                val products = searchItemsWriteOffUseCase(plu = barcode.value)
                // Only the first search hit is used. No hit gives null, which leads to the
                // not-found dialog.
                val product = products.firstOrNull()
                when {
                    product == null -> Result.success(null)
                    !isProductAvailableForWriteOff(product) -> Result.success(product to false)
                    else -> Result.success(product to true)
                }
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            result.onSuccess { found ->
                when {
                    found == null -> showProductNotFoundDialog()
                    !found.second -> showProductUnavailableDialog()
                    else -> findDocumentForWriteOff(found.first)
                }
            }.handleTaskManagerError(
                component = this@DefaultWriteOffListComponent,
                taskManagerErrorHandler = taskManagerErrorHandler,
                onError = { component, code, errorData -> handleBarcodeError(component, code, errorData) },
            )
            // This runs after success or handled failure, so the same barcode can be scanned
            // again. A cancelled job rethrows above and does not reach this line.
            resetAndHideLoading()
        }
    }

    private suspend fun findDocumentForWriteOff(product: WriteOffProduct) {
        val result = try {
            // The network name is uppercased with Locale.ROOT so the result does not depend on the
            // device locale.
            val commercialNetwork = storeInfoStorage.get()?.commercialNetwork?.uppercase(Locale.ROOT).orEmpty()
            Result.success(
                findDocumentUseCase(
                    reasonCode = WriteOffReasonCodeResolver(commercialNetwork, product.categoryUi4Code, product.unit),
                    type = WriteOffDocumentType(WriteOffType.USUAL, null),
                    categoryUi2Code = product.categoryUi4Code.take(4),
                )
            )
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        // A null document still routes, with a null documentId.
        result.onSuccess { document ->
            route(Route.Position(documentId = document?.id, product = product))
        }.handleTaskManagerError(this, taskManagerErrorHandler)
    }

    /**
     * TS5 refuses only alcohol boxes and stamps; the other networks take only unmarked products.
     */
    private suspend fun isProductAvailableForWriteOff(product: WriteOffProduct): Boolean {
        // The network is compared after uppercasing, so "ts5" matches too.
        val isTS5 = storeInfoStorage.get()?.commercialNetwork?.uppercase(Locale.ROOT) == "TS5"
        val markingInfo = getProductMarkingInfoUseCase(product.plu)
        val hasAlcoholAffordance = markingInfo?.affordances?.any {
            it == ALCOHOL_BOX_AFFORDANCE || it == ALCOHOL_STAMP_AFFORDANCE
        } ?: false
        // Without marking info, a product is available on TS5 but not on other networks, because
        // null is not equal to "NOT_MARKED".
        return if (isTS5) !hasAlcoholAffordance else !hasAlcoholAffordance && markingInfo?.markingCategory == "NOT_MARKED"
    }

    /**
     * Clears the barcode guard so the next scan of any code is handled.
     */
    private fun resetAndHideLoading() {
        scannedBarcode = null
        updateState { it.copy(isLoading = false) }
    }

    private suspend fun showProductNotFoundDialog() {
        showDialog(
            DialogConfig.Error(
                title = getString(Res.string.features_write_off_v2__product_not_found_gk),
                onDismissRequest = ::hideDialog,
                buttons = listOf(createCloseButton()),
            )
        )
    }

    private suspend fun showProductUnavailableDialog() {
        showDialog(
            DialogConfig.Error(
                title = getString(Res.string.features_write_off_v2__product_temporarily_unavailable),
                description = getString(Res.string.features_write_off_v2__processing_this_type_product_not_added_Aura),
                onDismissRequest = ::hideDialog,
                buttons = listOf(createCloseButton()),
            )
        )
    }

    /**
     * The close button only hides the dialog.
     */
    private suspend fun createCloseButton(): DialogConfig.Button =
        DialogConfig.Button(text = getString(Res.string.features_write_off_v2__close), onClick = ::hideDialog)

    /**
     * A failed barcode search shows its error with only a close button, whatever its code.
     */
    private suspend fun handleBarcodeError(
        component: BaseScreenComponent<WriteOffListComponent.Intent, WriteOffListComponent.State, WriteOffListComponent.Effect, WriteOffListComponent.Route>,
        code: Int?,
        errorData: ErrorData,
    ): TaskManagerErrorResolution {
        // The button's text is loaded before the dialog is built, because getString suspends.
        val closeButton = createCloseButton()
        with(component) {
            errorData.showErrorDialog(listOf(closeButton)) { component.hideDialog() }
        }
        // Tells handleTaskManagerError that this error has already been shown.
        return TaskManagerErrorResolution.Handled
    }

    /**
     * Exceptions reported by the base component go through the same task manager error handler,
     * inside a coroutine.
     */
    override fun onException(exception: Exception) {
        launch { handleTaskManagerError(exception, taskManagerErrorHandler) }
    }

    /**
     * Serializable so that the slot config, with the chosen sorting, can be saved and restored
     * through the serializer given to childSlot.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data class Sort(val sorting: UiDocumentListSorting) : Config
    }
}

/**
 * The checked count fills the dialog title's format argument: 3 checked ids pass 3.
 */
private suspend fun checkedDocumentsReleaseText(checkedDocumentIds: List<Long>): String {
    return getString(
        Res.string.features_write_off_v2__release_checked_documents,
        checkedDocumentIds.size,
    )
}

/**
 * The arguments are released count, then total: 5 results with 2 failures pass 3 and 5.
 */
private suspend fun partDocumentsReleasedText(
    results: List<Result<String>>,
    failures: List<Result<String>>
): String {
    return getString(
        Res.string.features_write_off_v2__part_documents_released_other_try_release_later,
        results.size - failures.size,
        results.size,
    )
}

internal fun getStringBlocking(resource: StringResource): String = runBlocking { getString(resource) }

/**
 * Key of the scan hardware child context.
 */
private const val KEY_SCAN_HARDWARE = "scanHardwareList"
/**
 * These are the marking affordances that make a product unavailable for write-off on any network.
 */
private const val ALCOHOL_BOX_AFFORDANCE = "alcohol-box"
private const val ALCOHOL_STAMP_AFFORDANCE = "alcohol-alcohol-stamp"
