/*
 * Drives the pallet search screen for one receipt. Typed queries and hardware-scanned barcodes
 * both become UpdateQuery intents, and each one cancels the previous search before starting a new
 * one. Found pallets are mapped to PalletSearchData and written to the state. An empty result for
 * a non-empty query offers to create an excess pallet named after the query. Selecting a result
 * routes back with its number only when the pallet's incomingId equals this receipt's id.
 * Exceptions from either use case go to onException, and the two overridden hooks put a message
 * into state.error.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.dialog_pallet_in_another_incoming
import brilerel.features.incomings.presentation.generated.resources.incomings_pallet_search_create_dialog_message

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.exception.ReceiptPalletNotFound
import ru.x5.aura.mgk.features.incomings.domain.usecase.CreateExcessPalletUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SearchPalletsUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.InternalIncomingsPalletsSearchAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent.PalletSearchData
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The initial state holds only the receipt id and the optional starting query; results, loading
 * and error take their defaults from State.
 */
internal class DefaultInternalIncomingsPalletsSearchComponent(
    componentContext: ComponentContext,
    onRoute: (InternalIncomingsPalletsSearchComponent.Route) -> Unit,
    receiptId: Long,
    initialQuery: String?,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        receiptId = receiptId,
        query = initialQuery,
    ),
    onRoute = onRoute,
), InternalIncomingsPalletsSearchComponent {

    private val searchPalletsUseCase: SearchPalletsUseCase by inject()
    private val createExcessPalletUseCase: CreateExcessPalletUseCase by inject()
    private val analytics: InternalIncomingsPalletsSearchAnalytics by inject()

    /**
     * Holds the running search so that a newer UpdateQuery can cancel it; only UpdateQuery assigns
     * it, and creation or selection coroutines are not tracked here.
     */
    private var searchJob: Job? = null

    private val logger = Logger.withTag(this::class.simpleName.toString())

    /**
     * The child context needs a key that is unique among this component's children, which
     * KEY_SCAN_HARDWARE provides.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    init {
        setupLifecycleAnalyticEvents(analytics)
        // A non-null initial query is replayed as UpdateQuery on create, so a screen opened with a
        // query searches at once. An empty string is still posted and ends as a successful empty
        // list.
        lifecycle.doOnCreate {
            state.value.query?.let {
                postIntent(Intent.UpdateQuery(it))
            }
        }
        launch {
            // repeatOnLifecycle restarts collection each time the lifecycle becomes active again
            // and stops it when it leaves, so scans are only handled while the screen is active.
            repeatOnLifecycle { scanHardwareComponent.outcomingEvents.collect(::onScanHardwareEvent) }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> route(Route.Back)

            is Intent.UpdateQuery -> {
                // Cancelling first keeps a slow earlier search from writing its results over those
                // of the newer query.
                searchJob?.cancel()
                searchJob = launch { handleUpdateQuery(intent.query) }
            }

            is Intent.CreatePallet -> {
                analytics.createPallet()
                // The explicit intent creates the pallet straight away, with no confirmation
                // dialog, unlike the not-found path.
                launch { handleCreatePallet() }
            }

            is Intent.ClearQuery -> handleClearQuery()

            is Intent.ScanClick -> handleScanClick()

            is Intent.SelectPallet -> {
                analytics.selectPallet()
                launch { handleSelectPalletWithExceptionHandling(intent.palletSearchData) }
            }
        }
    }

    private fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // The barcode text replaces the query as if it had been typed; all other scanner
                // events are ignored.
                postIntent(Intent.UpdateQuery(event.barcode.value))
            }

            else -> Unit
        }
    }

    private suspend fun handleUpdateQuery(query: String) {
        // The old error is cleared before the search so a past failure is not shown over new
        // results.
        updateState { it.copy(query = query, isLoading = true, error = null) }
        val result = try {
            val foundItems = searchPalletsUseCase(query).map { palletData ->
                PalletSearchData(
                    palletNumber = palletData.number,
                    positionsCount = palletData.count,
                    incomingId = palletData.incomingId,
                    isExcess = palletData.isExcess,
                )
            }
            // An empty result for a non-empty query is raised as ReceiptPalletNotFound so that it takes
            // the create-pallet path. An empty query with no results counts as success and shows
            // an empty list.
            if (foundItems.isEmpty() && query.isNotEmpty()) {
                throw ReceiptPalletNotFound(query)
            }
            Result.success(foundItems)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrows only when the surrounding coroutine itself was cancelled
            if (e is CancellationException) {
                // ensureActive throws only if this coroutine's own job was cancelled, for example
                // by a newer UpdateQuery. A CancellationException raised inside the use case while
                // the job is still active becomes an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
        // ReceiptPalletNotFound clears the list and asks to create a pallet. Other Exceptions go
        // to onException, and non-Exception throwables are only logged.
        result.onFailure {
            when (it) {
                is ReceiptPalletNotFound -> {
                    updateState { it.copy(searchResults = emptyList()) }
                    showCreatePalletDialog()
                }

                is Exception -> onException(it)

                else -> Unit
            }
        }.onSuccess { foundItems ->
            updateState { it.copy(searchResults = foundItems) }
        }
        // This runs after both outcomes. A cancelled search leaves through ensureActive before
        // reaching it, but the newer search has already set isLoading to true.
        updateState { it.copy(isLoading = false) }
    }

    private fun showCreatePalletDialog() {
        // The dialog is shown from a coroutine because getString suspends.
        launch {
            showConfirmationDialog(
                getString(Res.string.incomings_pallet_search_create_dialog_message),
                onConfirm = { confirmCreatePallet() },
            )
        }
    }

    private fun confirmCreatePallet() {
        launch { handleCreatePallet() }
    }

    private suspend fun handleCreatePallet() {
        updateState { it.copy(isLoading = true, error = null) }
        val result = try {
            // The new pallet takes the current query as its number, and a null query becomes an
            // empty string. For example, query "123" on receipt 10 calls the use case with (10,
            // "123") and then routes PalletSelectedAndBack("123").
            val newPalletNumber = state.value.query.orEmpty()
            val receiptId = state.value.receiptId
            createExcessPalletUseCase.invoke(receiptId, newPalletNumber)
            // The route is reached only if creation returns without throwing.
            route(Route.PalletSelectedAndBack(newPalletNumber))
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrows only when the surrounding coroutine itself was cancelled
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
        result.onFailure {
            when (it) {
                is Exception -> onException(it)

                else -> Unit
            }
        }
        // Runs after both success and failure, so the loading indicator is turned off either way.
        updateState { it.copy(isLoading = false) }
    }

    private fun handleClearQuery() {
        // This leaves searchResults and any running searchJob untouched.
        updateState { it.copy(query = null, error = null) }
    }

    private fun handleScanClick() {
        route(Route.OpenScanner)
    }

    private fun handleSelectPalletWithExceptionHandling(pallet: PalletSearchData) {
        val receiptId = state.value.receiptId
        val incomingId = pallet.incomingId
        when {
            // Ownership is checked before the number. With receiptId 10, a pallet with incomingId
            // 12 or null shows the other-incoming error. Only a pallet with incomingId 10 moves on
            // to the next checks.
            incomingId == null || receiptId != incomingId -> {
                showErrorDialogPalletInAnotherIncoming()
            }
            pallet.palletNumber == null -> {
                // The create dialog then makes a pallet from the current query, not from this
                // result.
                showCreatePalletDialog()
            }
            else -> {
                route(Route.PalletSelectedAndBack(pallet.palletNumber))
            }
        }
    }

    private fun showErrorDialogPalletInAnotherIncoming() {
        launch {
            showErrorDialog(getString(Res.string.dialog_pallet_in_another_incoming))
        }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // This hook and the one below copy the message into state.error, which handleUpdateQuery,
        // handleCreatePallet and handleClearQuery reset to null.
        updateState { it.copy(error = errorData.title) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { it.copy(error = errorData.errorMessage) }
    }

    private companion object {
        const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
