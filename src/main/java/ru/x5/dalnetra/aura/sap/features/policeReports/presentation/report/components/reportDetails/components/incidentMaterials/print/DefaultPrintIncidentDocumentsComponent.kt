/*
 * Drives a screen that generates an incident's documents, lets the user preview any one of them
 * and prints all of them on a chosen system printer. On first start it subscribes to the system
 * printer stream, fetches printers and generates documents concurrently. The stream is the only
 * writer of the printer list and keeps a valid selection. Generated documents live in two private
 * fields, both written only by generateDocuments: an ordered list used for printing and a map from
 * UI item id to document used for previewing. Failures in any step end in an error snackbar whose
 * retry reloads whatever is still empty.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__print_success

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getPluralString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnSystemPrintersUseCase
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentGeneratedDocument
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.mapper.UiPrinterItemMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res as DsRes
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.retry

/**
 * State starts with isDocumentsLoading true, so the screen shows loading before the start callback
 * has run.
 */
class DefaultPrintIncidentDocumentsComponent(
    componentContext: ComponentContext,
    private val params: PrintIncidentDocumentsParams,
    onRoute: (PrintIncidentDocumentsComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<PrintIncidentDocumentsComponent.Intent, PrintIncidentDocumentsComponent.State, NoEffect, PrintIncidentDocumentsComponent.Route>(
    componentContext = componentContext,
    initialState = PrintIncidentDocumentsComponent.State(isDocumentsLoading = true),
    onRoute = onRoute
), PrintIncidentDocumentsComponent, KoinComponent {

    /**
     * Dependencies are resolved lazily from Koin on first access, which first happens inside the
     * start callback.
     */
    private val fetchPrintersUseCase: FetchPrintersUseCase by inject()
    private val subscribeOnSystemPrintersUseCase: SubscribeOnSystemPrintersUseCase by inject()
    private val incidentRepository: IncidentRepository by inject()

    /**
     * Holds documents in display order, regular type codes first and then utd documents. Printing
     * sends this list as is, and retry uses its emptiness to decide whether documents need
     * reloading.
     */
    private var generatedDocuments: List<IncidentGeneratedDocument> = emptyList()
    /**
     * Maps each UI item id, such as act_0, to its document. handleDocumentClick looks documents up
     * here, so it finds nothing until generation succeeds.
     */
    private var documentsById: Map<String, IncidentGeneratedDocument> = emptyMap()

    init {
        // isOneTime = true runs this only on the first start, so coming back to the screen does
        // not re-subscribe or regenerate. The two launches run concurrently.
        lifecycle.doOnStart(isOneTime = true) {
            subscribeToPrinters()
            launch { fetchPrinters() }
            launch { generateDocuments() }
        }
    }

    override fun handleIntent(intent: PrintIncidentDocumentsComponent.Intent) {
        when (intent) {
            is PrintIncidentDocumentsComponent.Intent.SelectPrinter -> {
                // Any id is accepted here. The printer stream may later replace it if that printer
                // disappears.
                updateStateBy { it.copy(selectedPrinterId = intent.printerId) }
            }
            is PrintIncidentDocumentsComponent.Intent.DocumentClick -> handleDocumentClick(intent.documentId)
            PrintIncidentDocumentsComponent.Intent.BackClick -> {
                route(PrintIncidentDocumentsComponent.Route.Back())
            }
            PrintIncidentDocumentsComponent.Intent.PrintClick -> handlePrint()
        }
    }

    private fun subscribeToPrinters() {
        subscribeOnSystemPrintersUseCase()
            .onEach { rawPrinters ->
                val uiPrinters = UiPrinterItemMapper(rawPrinters)

                // Keep the current selection only while that printer is still available
                val currentSelectedId = state.value.selectedPrinterId
                val prevSelectedExists = currentSelectedId != null && uiPrinters.any { it.id == currentSelectedId }
                var selectedId: String? = if (prevSelectedExists) currentSelectedId else null

                // Example: with selection p2 and a new list of p1 and p3, where p3 is marked
                // default, p2 is gone, so p3 is selected. With no default p1 is selected, and with
                // an empty list the selection stays null.
                if (selectedId == null) {
                    // The default flag is read from the raw printers, while the fallback takes the
                    // first mapped UI printer.
                    val defaultPrinter = rawPrinters.firstOrNull { it.isDefault }
                    selectedId = defaultPrinter?.id ?: uiPrinters.firstOrNull()?.id
                }

                updateStateBy {
                    it.copy(
                        printers = uiPrinters,
                        selectedPrinterId = selectedId
                    )
                }
            }
            .launchIn(this)
    }

    /**
     * Only toggles isPrintersLoading around the use case. Its result is not read here;
     * state.printers is set only by the subscription in subscribeToPrinters.
     */
    private suspend fun fetchPrinters() {
        updateStateBy { it.copy(isPrintersLoading = true) }
        try {
            fetchPrintersUseCase()
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrow if the coroutine itself was cancelled
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            // Reached for any other failure, including a CancellationException not caused by this
            // coroutine's own cancellation. The loading flag below is still cleared.
            handleError(e)
        }
        updateStateBy { it.copy(isPrintersLoading = false) }
    }

    private suspend fun generateDocuments() {
        // UTD documents are fetched per document id, all other documents per type code
        val regularTypeCodes = params.documents
            .filter { it.typeCode != "utd" }
            .map { it.typeCode }
        // distinct() drops repeated ids so each utd document is requested once. Regular type codes
        // are not deduplicated.
        val utdDocumentIds = params.documents
            .filter { it.typeCode == "utd" }
            .flatMap { it.documentIds }
            .distinct()

        // With nothing to request, the screen stops loading and keeps an empty document list.
        if (regularTypeCodes.isEmpty() && utdDocumentIds.isEmpty()) {
            updateStateBy { it.copy(isDocumentsLoading = false) }
            return
        }

        // Set again because retry calls this after the initial loading flag was cleared.
        updateStateBy { it.copy(isDocumentsLoading = true) }

        val generatedDocuments = try {
            // coroutineScope treats the requests as one unit. If any request fails, the rest are
            // cancelled and the exception reaches the catch below, so either all documents are
            // stored or none.
            coroutineScope {
                val regularDocuments = regularTypeCodes.map { typeCode ->
                    async {
                        // Each type code is requested alone. single() throws unless exactly one
                        // document comes back, which also fails the whole batch.
                        val document = incidentRepository.generateDocuments(
                            incidentId = params.incidentId,
                            types = listOf(typeCode)
                        ).single()
                        IncidentGeneratedDocument(
                            typeCode = typeCode,
                            type = document.type,
                            document = document.document,
                            size = document.size,
                        )
                    }
                }
                // Regular documents keep the order of their type codes and come before utd
                // documents, which keep the order of their ids.
                regularDocuments.awaitAll() + fetchUtdDocuments(utdDocumentIds)
            }
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            // On failure the fields keep their previous values, which are still empty on first
            // load, so retry will call this again.
            updateStateBy { it.copy(isDocumentsLoading = false) }
            handleError(e)
            return
        }
        this.generatedDocuments = generatedDocuments

        // The index keeps ids unique even when type codes repeat. For example, type codes act and
        // act plus one utd document give act_0, act_1 and utd_2.
        val uiDocuments = generatedDocuments.mapIndexed { index, document ->
            val id = document.typeCode + "_" + index
            val displayName = document.type + ".pdf"
            PrintIncidentDocumentsComponent.UiDocumentItem(
                id = id,
                displayName = displayName
            )
        }

        // zip pairs each id with the document at the same index, since both lists come from the
        // same mapIndexed order.
        documentsById = uiDocuments.map { it.id }.zip(generatedDocuments).toMap()

        updateStateBy {
            it.copy(
                documents = uiDocuments,
                isDocumentsLoading = false
            )
        }
    }

    private suspend fun fetchUtdDocuments(
        documentIds: List<String>
    ): List<IncidentGeneratedDocument> = coroutineScope {
        // All ids are fetched in parallel. awaitAll returns the results in input order, and the
        // scope fails as a whole if any fetch fails.
        documentIds
            .map { documentId ->
                async {
                    val document = incidentRepository.getUtdDocument(documentId)
                    IncidentGeneratedDocument(
                        typeCode = "utd",
                        type = document.type,
                        document = document.document,
                        size = document.size,
                    )
                }
            }
            .awaitAll()
    }

    private fun handleDocumentClick(documentId: String) {
        // Ignores clicks while another document is being opened.
        if (state.value.openingDocumentId != null) return
        // Returns silently for ids missing from the map or the list, for example before the
        // documents finish loading.
        val document = documentsById[documentId] ?: return
        val displayName = state.value.documents
            .firstOrNull { it.id == documentId }
            ?.displayName ?: return

        launch {
            updateStateBy { it.copy(openingDocumentId = documentId) }
            val uri = try {
                // The cache file name combines the incident id and the UI id. For example,
                // incident 42 and item act_0 give incident_documents/42_act_0.pdf.
                incidentRepository.saveDocumentToCache(
                    "incident_documents/${params.incidentId}_$documentId.pdf",
                    document.document
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                handleError(e)
                null
            }
            if (uri != null) {
                route(
                    PrintIncidentDocumentsComponent.Route.OpenDocument(
                        uri = uri,
                        title = displayName
                    )
                )
            }
            // Cleared after both success and failure so the next click is accepted.
            updateStateBy { it.copy(openingDocumentId = null) }
        }
    }

    private fun handlePrint() {
        // Nothing is printed unless documents exist, a printer is selected and that printer is
        // still in the list. The printer's name, not its id, is passed to the repository.
        if (generatedDocuments.isEmpty()) return
        val printerId = state.value.selectedPrinterId ?: return
        val selectedPrinterName = state.value.printers
            .firstOrNull { it.id == printerId }
            ?.name ?: return

        launch {
            updateStateBy { it.copy(isPrinting = true) }
            val printed = try {
                // All documents go in a single call, in display order.
                incidentRepository.printDocuments(
                    selectedPrinterName,
                    generatedDocuments.map { it.document },
                )
                true
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                handleError(e)
                false
            }
            if (printed) {
                val snackbar = printSuccessSnackbar()
                // Only success leaves the screen, carrying the success snackbar. On failure the
                // user stays here with an error snackbar.
                route(PrintIncidentDocumentsComponent.Route.Back(snackbar))
            }
            updateStateBy { it.copy(isPrinting = false) }
        }
    }

    override fun onException(exception: Exception) {
        // Sends exceptions reported by the base component down the same snackbar path.
        handleError(exception)
    }

    private fun handleError(throwable: Throwable) {
        launch {
            // Throwables that are not Exceptions, such as Errors, are logged by the callers but
            // get no snackbar.
            val e = throwable as? Exception ?: return@launch
            val errorUi = errorHandler(e)
            // The retry button calls retryErrorAction.
            errorUi.showErrorSnackbar(
                buttons = listOf(
                    SnackbarProperties.Button(text = getString(DsRes.string.retry), onClick = ::retryErrorAction),
                ),
            )
        }
    }

    /**
     * The snackbar's retry: loads again what failed to load (the documents, the printers) and
     * leaves the screen otherwise as it is.
     */
    private fun retryErrorAction() {
        hideSnackbar()
        if (generatedDocuments.isEmpty()) launch { generateDocuments() }
        // The two checks are independent, so one tap can reload both documents and printers.
        if (state.value.printers.isEmpty()) launch { fetchPrinters() }
    }

    private suspend fun printSuccessSnackbar(): SnackbarProperties {
        // quantity is the number of documents just printed, so the plural form matches that count.
        return SnackbarProperties(
            type = SnackbarProperties.Type.SUCCESS,
            title = getPluralString(
                resource = Res.plurals.features_sap_police_reports__print_success,
                quantity = generatedDocuments.size,
            ),
        )
    }
}
