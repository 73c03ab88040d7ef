/*
 * Drives a screen that lists write-off documents, filters them by typed text and by chosen
 * reasons, and releases the checked ones. The unfiltered domain list lives in `documents`, and
 * `applyFilters` rebuilds the visible UI list from it while keeping each row's check mark and
 * error text by id. Intents from the UI arrive through `handleIntent`. Reasons are loaded on first
 * use and picked in a bottom-sheet slot whose result feeds back into the filter. Release asks for
 * confirmation in a dialog, runs one use-case call per document in parallel, then prunes the list
 * and reports the outcome in a snackbar.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release_with_dispose_products_message
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release_with_sign_message
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__selected_documents_successfully_completed
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__unknown_error

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument.ReleaseWith
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FetchWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffReasonsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.ReleaseWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.getStringBlocking
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper.toUiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.DefaultPositionReasonComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.PositionReasonComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.WriteOffDocumentSearchComponent.Child
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.WriteOffDocumentSearchComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.WriteOffDocumentSearchComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.WriteOffDocumentSearchComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.WriteOffDocumentSearchComponent.State

class DefaultWriteOffDocumentSearchComponent(
    componentContext: ComponentContext,
    onRoute: (WriteOffDocumentSearchComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), WriteOffDocumentSearchComponent {

    /**
     * Drives the single bottom-sheet slot. It is activated with a `Config` and dismissed either by
     * the sheet itself or after a reason choice is accepted.
     */
    private val bottomSheetNavigation = SlotNavigation<Config>()
    /**
     * The slot's configuration is serialized with `Config.serializer()` so the open sheet and its
     * arguments can be restored. The key is derived from the child component's class name.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = Config.serializer(),
        key = PositionReasonComponent::class.simpleName.toString(),
        handleBackButton = true
    ) { config, childComponentContext ->
        when (config) {
            is Config.PositionReason -> Child.PositionReasonChild(DefaultPositionReasonComponent(
                componentContext = childComponentContext,
                selectedReasons = config.selectedReasons.toSet(),
                reasons = config.reasons,
                isMultiSelect = config.isMultiSelect,
                onDismiss = { bottomSheetNavigation.dismiss() },
                onAccept = { result ->
                    bottomSheetNavigation.navigate(
                        onComplete = { new, old -> handleNewReason(result) },
                        transformer = { null },
                    )
                }
            ))
        }
    }

    /**
     * `FetchWriteOffUseCase` is called both for the full list and, with `plu`, to find documents
     * that hold a product with that PLU.
     */
    private val fetchWriteOffUseCase: FetchWriteOffUseCase by inject()
    private val releaseWriteOffDocumentUseCase: ReleaseWriteOffDocumentUseCase by inject()

    private val getWriteOffReasonsUseCase: GetWriteOffReasonsUseCase by inject()

    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()

    /**
     * The full domain list as last fetched or pruned after release. It is never filtered in place;
     * the UI list in state is derived from it.
     */
    private var documents: List<WriteOffDocument> = emptyList()
    /**
     * Reasons are cached after the first successful load. An empty list means they have not been
     * loaded yet, or the last load failed.
     */
    private var reasons: List<WriteOffReason> = emptyList()
    /**
     * Ids of documents found by the server-side PLU lookup. `null` means no lookup applies, and
     * `applyFilters` then treats it as an empty set.
     */
    private var foundDocumentIdsByPlu: Set<Long>? = null

    /**
     * Reasons currently chosen as a filter. An empty list means no reason filter.
     */
    private var choiceReasons: List<WriteOffReason> = emptyList()

    /**
     * Raw query stream feeding the debounced search. A `null` query from the UI is stored here as
     * "".
     */
    private val searchQueryFlow = MutableStateFlow("")

    /**
     * `isOneTime = true` makes the first load and the search observer start once, not again on
     * every later start of the lifecycle.
     */
    init { doOnStart(isOneTime = true) { onStart() } }

    private fun onStart() {
        getWriteOffs()
        observeSearchTextField()
    }

    private fun getWriteOffs() {
        // Placeholder rows and the loading flag are set before the fetch, so the list never
        // appears empty while loading.
        launch {
            val result: Result<List<WriteOffDocument>> = try {
                updateState { prevState ->
                    prevState.copy(
                        documents = getWriteOffDocumentsForLoading(),
                        isLoading = true,
                    )
                }
                Result.success(fetchWriteOffUseCase())
            } catch (t: Throwable) {
                Logger.e("", t)
                // If this coroutine was itself cancelled, `ensureActive` rethrows and the
                // cancellation propagates instead of being turned into a failure result. A
                // `CancellationException` raised while the coroutine is still active is treated as
                // an ordinary failure.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }

            result.onSuccess { documents ->
                this@DefaultWriteOffDocumentSearchComponent.documents = documents
                // `canRelease` looks at every fetched document, not only those visible after
                // filtering.
                val canRelease = this@DefaultWriteOffDocumentSearchComponent.documents.any { it.canBeReleased }
                updateState { prevState ->
                    prevState.copy(
                        documents = documents.map { it.toUiWriteOffDocument() },
                        canRelease = canRelease,
                        isLoading = false,
                    )
                }
            }
            // On failure, both the domain list and the UI list are emptied, which removes the
            // placeholders. Only `Exception`s reach the error handler, so `Error`s are logged and
            // otherwise dropped.
            result.onFailure { t ->
                this@DefaultWriteOffDocumentSearchComponent.documents = emptyList()
                updateState { prevState ->
                    prevState.copy(
                        documents = emptyList(),
                        isLoading = false,
                    )
                }
                if (t is Exception) onException(t)
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.DocumentClick -> route(Route.Document(intent.documentId))
            is Intent.DocumentCheck -> handleDocumentCheck(intent.documentId)
            // Opens the confirmation dialog; nothing is released until its release button is
            // pressed.
            Intent.Release -> handleRelease()
            Intent.Reset -> handleReset()
            is Intent.Search -> handleSearch(intent.searchQuery)
            Intent.SearchClose -> route(Route.Back)

            // May first load reasons before the sheet opens.
            Intent.ReasonChoice -> handleReasonClick()
            Intent.ReasonClear -> handleReasonClear()
            is Intent.ReasonChanged -> handleNewReason(intent.selectedReasons)
        }
    }

    /**
     * The value is pushed to the debounced flow for the PLU lookup, and also stored in state,
     * where `applyFilters` reads it.
     */
    private fun handleSearch(searchQuery: String?) {
        launch {
            searchQueryFlow.emit(searchQuery.orEmpty())

            updateState { it.copy(searchQuery = searchQuery) }
        }
    }

    private fun observeSearchTextField() {
        launch {
            // After 500 ms without a new value, an unchanged query is dropped. `collectLatest`
            // cancels a still-running lookup for an older query when a newer one arrives.
            searchQueryFlow
                .debounce(500.milliseconds)
                .distinctUntilChanged()
                .collectLatest {
                    // The list comes without positions, so a query also asks which documents hold
                    // a product of that PLU; a blank query forgets them.
                    val searchQuery = state.value.searchQuery.orEmpty().lowercase()
                    // A failed lookup leaves `null`, so filtering then falls back to text matching
                    // only. The cancellation check lets a superseded lookup stop rather than
                    // report an error.
                    foundDocumentIdsByPlu = if (searchQuery.isBlank()) null else try {
                        fetchWriteOffUseCase(plu = searchQuery).mapNotNull { it.id }.toSet()
                    } catch (t: Throwable) {
                        Logger.e("", t)
                        if (t is CancellationException) currentCoroutineContext().ensureActive()
                        if (t is Exception) onException(t)
                        null
                    }
                    applyFilters()
                }
        }
    }

    /**
     * Filtering keeps only documents that pass both the reason filter and the search. Example:
     * with reason "963" chosen and query "abc", a document whose reason code is "963" and whose
     * number contains "ABC" stays; one with another code is dropped whatever its text.
     */
    private fun applyFilters() {
        val searchQuery = state.value.searchQuery?.lowercase().orEmpty()
        val selectedCodes = choiceReasons.map { it.code }
        val docIdsByPlu = foundDocumentIdsByPlu ?: emptySet()

        val filteredDocs = documents.filter { doc ->
            val matchesReason = selectedCodes.isEmpty() || selectedCodes.contains(doc.reason?.code)
            // A document matches a non-blank query if its own text contains it or the PLU lookup
            // returned its id.
            val matchesSearch = searchQuery.isBlank()
                    || documentMatchesSearch(doc, searchQuery)
                    || doc.id in docIdsByPlu

            matchesReason && matchesSearch
        }

        // Rows present in the previous UI list keep their check mark and error message by id. A
        // row that was filtered out and comes back starts unchecked and without an error, because
        // the previous list no longer held it.
        updateState { prev ->
            val prevById = prev.documents.associateBy { it.id }
            val newDocuments = filteredDocs.map { doc ->
                val uiDoc = doc.toUiWriteOffDocument()
                prevById[uiDoc.id]
                    ?.let { old -> uiDoc.copy(checkedForRelease = old.checkedForRelease, errorMessage = old.errorMessage) }
                    ?: uiDoc
            }
            prev.copy(
                documents = newDocuments,
                hasSelectedDocuments = newDocuments.any { it.checkedForRelease },
            )
        }
    }

    /**
     * The query arrives already lowercased, so each field is lowercased before a substring test,
     * making the match case-insensitive. Documents without loaded positions can match only by
     * number or name.
     */
    private fun documentMatchesSearch(doc: WriteOffDocument, query: String): Boolean {
        return (doc.number?.lowercase()?.contains(query) == true)
                || (doc.name?.lowercase()?.contains(query) == true)
                || (
                    doc.positions?.any { position ->
                        position.product.plu?.lowercase()?.contains(query) == true ||
                        position.product.name?.lowercase()?.contains(query) == true
                    } == true
                )
    }

    /**
     * Reached both from the sheet's accept callback and from an intent. State stores only the
     * count of chosen reasons.
     */
    private fun handleNewReason(selectedReasons: Set<WriteOffReason>) {
        choiceReasons = selectedReasons.toList()
        updateState { it.copy(choiceReason = selectedReasons.size) }
        applyFilters()
    }

    private fun handleReasonClear() {
        choiceReasons = emptyList()
        updateState { it.copy(choiceReason = 0) }
        applyFilters()
    }

    private fun handleReasonClick() {
        // Reasons are fetched lazily on the first click. If the fetch fails or returns nothing,
        // the sheet stays closed and the next click tries again.
        if (reasons.isEmpty()) {
            launch {
                getReasonWriteOff()
                if (reasons.isNotEmpty()) {
                    showReasonSheet()
                }
            }
            return
        }

        showReasonSheet()
    }

    private fun showReasonSheet() {
        // The sheet opens in multi-select mode, preselecting the current filter choice.
        bottomSheetNavigation.activate(
            Config.PositionReason(
                selectedReasons = choiceReasons,
                reasons = reasons,
                isMultiSelect = true
            )
        )
    }

    private suspend fun getReasonWriteOff() {
        // Wraps a load with the loading flag. The flag is cleared on failure before the error is
        // reported, and cleared again after the `try`, so it ends `false` on both paths.
        suspend fun wrap(
            block: suspend () -> Unit
        ) {
            updateState {
                it.copy(isLoading = true)
            }

            try {
                block()
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                updateState {
                    it.copy(isLoading = false)
                }
                if (t is Exception) onException(t)
            }

            updateState {
                it.copy(isLoading = false)
            }
        }

        wrap {
            this.reasons = getWriteOffReasonsUseCase()
        }
    }

    private fun handleRelease() {
        // Ignored while a load or release is running, so a second dialog cannot start an
        // overlapping release.
        if (state.value.isLoading) return

        // Checked ids come from the visible UI list and are then matched against domain documents
        // to read their `releaseWith` requirements.
        val checkedDocumentIds = state.value.documents.filter { it.checkedForRelease }.map { it.id }
        val checkedDocuments = documents.filter { checkedDocumentIds.contains(it.id) }
        val containsSign = checkedDocuments.any { it.releaseWith.contains(ReleaseWith.SIGN) }
        val containsDisposeProducts = checkedDocuments.any { it.releaseWith.contains(ReleaseWith.DISPOSE_PRODUCTS) }

        val releaseWithSign = getStringBlocking(Res.string.features_write_off_v2__release_with_sign_message)
        val releaseWithDisposeProducts = getStringBlocking(Res.string.features_write_off_v2__release_with_dispose_products_message)
        // Example: if one checked document needs a signature and another needs product disposal,
        // both messages are shown joined by ". ". If none needs either, the dialog has no
        // description.
        val message = when {
            containsSign && containsDisposeProducts -> "$releaseWithSign. $releaseWithDisposeProducts"
            containsSign -> releaseWithSign
            containsDisposeProducts -> releaseWithDisposeProducts
            else -> null
        }

        // The dialog title depends on the checked ids and is computed by blocking on a suspend
        // call on the calling thread.
        val title = runBlocking { releaseDocumentsMessage(checkedDocumentIds) }
        val buttons = listOf(
            DialogConfig.Button(
                text = getStringBlocking(Res.string.features_write_off_v2__cancel),
                onClick = { hideDialog() },
                false,
            ),
            DialogConfig.Button(
                text = getStringBlocking(Res.string.features_write_off_v2__release),
                onClick = {
                    hideDialog()
                    releaseDocuments(checkedDocumentIds)
                }
            )
        )

        // The dialog is shown with the exclamation icon. The release button closes it first and
        // then starts the release.
        val dialog = DialogConfig.Error(
            icon = Icons.EXCLAMATION,
            title = title,
            description = message,
            buttons = buttons,
        )

        showDialog(dialog)
    }

    private fun releaseDocuments(documentIds: List<Long>) {
        launch {
            // Placeholders replace the list during the release. The real list is rebuilt from
            // `documents` afterwards.
            updateState {
                it.copy(
                    documents = getWriteOffDocumentsForLoading(),
                    isLoading = true,
                )
            }

            // Each call is wrapped in `runCatching` inside its own `async`, so one failing
            // document does not cancel the others. `awaitAll` keeps the input order, so
            // `results[i]` belongs to `documentIds[i]`.
            val results = documentIds
                .map { documentId -> async { runCatching { releaseWriteOffDocumentUseCase(documentId) } } }
                .awaitAll()
            val failures = results.filter { it.isFailure }

            if (failures.isNotEmpty()) {
                onDocumentsWithErrorRemoved(documentIds, results, failures)
            } else {
                onDocumentsRemoved(documentIds, results)
            }
        }
    }

    private fun onDocumentsWithErrorRemoved(
        documentIds: List<Long>,
        results: List<Result<String>>,
        failures: List<Result<String>>
    ) {
        // Index alignment with `documentIds` is what maps each failure to its document. A failure
        // without a message gets the generic unknown-error text.
        val failedErrorsById = results
            .mapIndexedNotNull { index, result ->
                val exception = result.exceptionOrNull() ?: return@mapIndexedNotNull null
                val message = exception.message
                    ?: getStringBlocking(Res.string.features_write_off_v2__unknown_error)

                documentIds[index] to message
            }
            .toMap()

        // Only documents that succeeded are removed. Failed ones stay so the user can see their
        // error and retry.
        val successfulIds = documentIds.filterNot { it in failedErrorsById.keys }
        documents = documents.filterNot { it.id in successfulIds }
        val canRelease = documents.any { it.canBeReleased }

        // Failed documents are unchecked and carry their error message. This list is written to
        // state before `applyFilters`, which then carries the error text over by id into the
        // filtered list.
        val uiDocuments = documents.map { doc ->
            val baseUiDoc = doc.toUiWriteOffDocument()

            failedErrorsById[doc.id]
                ?.let {
                    baseUiDoc.copy(
                        checkedForRelease = false,
                        errorMessage = it,
                    )
                }
                ?: baseUiDoc

        }

        updateState {
            it.copy(
                documents = uiDocuments,
                canRelease = canRelease,
                hasSelectedDocuments = false,
                isLoading = false,
            )
        }
        applyFilters()

        // The snackbar starts with the partial-release summary, followed by each distinct
        // non-blank string returned by successful calls, separated by blank lines.
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,

                description = listOf(runBlocking { partialReleaseMessage(results, failures) })
                    .plus(
                        results.mapNotNull { it.getOrNull() }.filter { it.isNotBlank() }.distinct()
                    )
                    .joinToString("\n\n"),
            ),
            snackbarDuration = SnackbarDuration.Short,
        )
    }

    private fun onDocumentsRemoved(
        documentIds: List<Long>,
        results: List<Result<String>>
    ) {
        // Every requested id is removed. Because the fresh UI list written here has no error
        // messages, `applyFilters` then drops any errors left from earlier releases.
        documents = documents.filterNot { it.id in documentIds }
        updateState {
            val canRelease = documents.any { it.canBeReleased }

            it.copy(
                documents = documents.map { document -> document.toUiWriteOffDocument() },
                canRelease = canRelease,
                hasSelectedDocuments = false,
                isLoading = false,
            )
        }
        applyFilters()

        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,

                description = listOf(getStringBlocking(Res.string.features_write_off_v2__selected_documents_successfully_completed))
                    .plus(
                        results.mapNotNull { it.getOrNull() }.filter { it.isNotBlank() }.distinct()
                    )
                    .joinToString("\n\n"),
            ),
            snackbarDuration = SnackbarDuration.Short,
        )
    }

    /**
     * Unchecks only the rows currently in the UI list; the domain list holds no selection.
     */
    private fun handleReset() {
        updateState { prevState ->
            prevState.copy(
                documents = prevState.documents.map {
                    if (it.checkedForRelease) {
                        it.copy(checkedForRelease = false)
                    } else {
                        it
                    }
                },
                hasSelectedDocuments = false,
            )
        }
    }

    private fun handleDocumentCheck(documentId: Long) {
        updateState { prevState ->
            val newDocuments = prevState.documents.map { document ->
                if (document.id == documentId) {
                    document.copy(checkedForRelease = !document.checkedForRelease)
                } else {
                    document
                }
            }

            // hasSelectedDocuments is recomputed from the whole list, so unchecking the last row
            // turns it off.
            prevState.copy(
                documents = newDocuments,
                hasSelectedDocuments = newDocuments.any { it.checkedForRelease },
            )
        }
    }

    // Placeholder documents shown while the real list is loading
    private fun getWriteOffDocumentsForLoading(): List<UiWriteOffDocument> {
        // Three placeholder rows with ids 0 to 2 and fixed sample values, only for display while
        // loading.
        return (0 until 3).map {
            UiWriteOffDocument(
                id = it.toLong(),
                number = "Os192100014534",
                name = "Списание 18.05.26 16:35",
                reason = UiWriteOffReason(code = "963", name = "Потери по истеч.срока годности"),
                creationDateTime = LocalDateTime.now(),
                sumOfAllPositions = 12565.26f,
            )
        }
    }

    /**
     * The error handler is suspending, so it runs in a new coroutine and the caller does not wait
     * for it.
     */
    override fun onException(exception: Exception) {
        launch { handleTaskManagerError(exception, taskManagerErrorHandler) }
    }

    @Serializable
    private sealed interface Config {
        @Serializable
        data class PositionReason(
            val selectedReasons: List<WriteOffReason>,
            val reasons: List<WriteOffReason>,
            val isMultiSelect: Boolean = false,
        ) : Config
    }
}
