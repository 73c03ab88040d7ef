/*
 * Drives a bottom sheet where the user enters a counted quantity for one pallet position of an
 * incoming receipt, and binds veterinary certificates to that position. Intents reach
 * handleIntent. Init runs on every lifecycle start: it runs the non-markable alcohol check once,
 * prefills the count and enables the sheet. Count saves go through handleUpdateCount, which
 * rejects values at the limit, calls the save use case, writes the new corrected quantity into
 * state and routes PositionUpdated. Failures go to onException, and the overridden onGkException
 * and onAuraException turn error data into dialogs or an inline message.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_external_confirm_evsd_already_bound
import brilerel.features.incomings.presentation.generated.resources.receipt_external_document_certificates_request_unavailable
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.isConflict
import ru.x5.aura.mgk.common.domain.exception.isForbidden
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.counting.CorrectedPositionToSave
import ru.x5.aura.mgk.features.incomings.domain.usecase.BoundVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.CheckNonMarkableAlcoholPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveCorrectedIncomingsPositionsUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.CountingBottomSheetAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.SearchEvsdResult
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.CountingBottomSheetComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.CountingBottomSheetComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.CountingBottomSheetComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.CountingBottomSheetComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

@Suppress("UnusedPrivateProperty")
class DefaultCountingBottomSheetComponent(
    componentContext: ComponentContext,
    receiptId: Long,
    position: IncomingsPalletPosition,
    scannedQuantity: Double?,
    onRoute: (Route) -> Unit
) : CountingBottomSheetComponent,
    MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
        componentContext,
        State(incomingId = receiptId, scannedQuantity = scannedQuantity, position = position),
        onRoute
    ) {

    private val logger = Logger.withTag(this::class.simpleName.toString())

    /**
     * These are resolved through Koin's inject on first access, not when the component is built.
     */
    private val checkNonMarkableAlcoholPositionUseCase: CheckNonMarkableAlcoholPositionUseCase by inject()
    private val saveCorrectedIncomingsPositionsUseCase: SaveCorrectedIncomingsPositionsUseCase by inject()
    private val analytics: CountingBottomSheetAnalytics by inject()
    private val boundVeterinaryCertificatesUseCase: BoundVeterinaryCertificatesUseCase by inject()

    init {
        setupLifecycleAnalyticEvents(analytics)

        // doOnStart fires each time the lifecycle reaches started, so Init can run more than once;
        // the flags checked in handleInit keep a repeat from undoing earlier work.
        doOnStart { postIntent(Intent.Init) }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Back -> route(Route.Back)
            Intent.Init -> handleInit()
            is Intent.UpdateCount -> handleUpdateItem(intent.count)
            Intent.SumOrApply -> {
                analytics.sumOrApply()
                handleSumOrApply()
            }
            Intent.Change -> {
                analytics.change()
                launch { handleChange() }
            }
            is Intent.UpdatePositionData -> handleUpdatePositionData(intent.position)
            Intent.ShowSearchEvsdFilter -> handleShowSearchEvsdFilter()
            is Intent.EVSDChanged -> handleEVSDChanged(intent)
        }
    }

    private fun showLoading() = updateState { it.copy(isLoading = true) }

    private fun hideLoading() = updateState { it.copy(isLoading = false) }

    private fun updateEnable() = updateState { it.copy(isEnable = true) }

    private fun handleInit() = launch {
        showLoading()
        try {
            val currentPosition = state.value.position

            // Once the alcohol check has passed, it is not asked again on a later start. If the
            // check throws, the flag is kept and saving stays disabled.
            if (state.value.isRequireCheckNonMarkableAlcohol &&
                currentPosition.isRequireCheckBarcode()
            ) {
                checkNonMarkableAlcoholPositionUseCase.invoke(
                    incomingId = state.value.incomingId,
                    plu = currentPosition.plu,
                )

                updateState { it.copy(isRequireCheckNonMarkableAlcohol = false) }
            }

            // Prefill the count only when the user has not entered one yet
            if (!state.value.isCountChanged || state.value.count == null) {
                // Only a scanned quantity marks the count as changed. A value prefilled from the
                // packing list or target keeps isCountChanged false, so a later start may prefill
                // it again.
                val isChanged = state.value.scannedQuantity != null
                // Weighed (KG) positions get no fallback, so without a scan the count stays null.
                // Example: PCS, no scan, packingListQuantity 12 gives count 12 with isCountChanged
                // false.
                val count = when (currentPosition.uomCode) {
                    UomCode.KG -> {
                        state.value.scannedQuantity
                    }

                    else -> {
                        state.value.scannedQuantity
                            ?: currentPosition.packingListQuantity
                            ?: currentPosition.targetQuantity
                    }
                }

                updateState { it.copy(count = count, isCountChanged = isChanged) }
            }

            updateEnable()
        } catch (t: Throwable) {
            // ensureActive rethrows only when this coroutine itself was cancelled. Other
            // exceptions, including a foreign CancellationException, go to onException. Throwables
            // that are not Exceptions are only logged.
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            if (t is Exception) {
                onException(t)
            }
        }
        hideLoading()
    }

    private fun handleUpdateItem(count: Double?) {
        // Any edit clears the max-value flag and the inline error message, so stale errors vanish
        // as soon as the user types.
        updateState { it.copy(count = count, isCountChanged = true, isCountError = false, errorMessage = null) }
    }

    private fun handleSumOrApply() = launch {
        // With a previous value, the entry is added to the already corrected quantity; otherwise
        // it replaces it. Intent.Change always replaces.
        if (state.value.hasPreValue) {
            handleSum()
        } else {
            handleChange()
        }
    }

    private suspend fun handleSum() {
        // A null count or null corrected quantity counts as zero. Example: corrected 5.0 and
        // entered 3.0 save 8.0.
        handleUpdateCount((state.value.count ?: 0.0) + (state.value.position.correctedQuantity ?: 0.0))
    }

    private suspend fun handleChange() {
        handleUpdateCount(state.value.count ?: 0.0)
    }

    private suspend fun handleUpdateCount(count: Double) {
        showLoading()
        try {
            // The limit is exclusive: 999999.5 is saved, while 1000000.0 only sets isCountError,
            // with no save and no route.
            if (count >= COUNTED_MAX_VALUE) {
                updateState { it.copy(isCountError = true) }
            } else {
                savePositionCountInternal(count)

                // This route runs only after the save returned without throwing. canCloseDialog
                // true lets the parent close the sheet.
                route(Route.PositionUpdated(incomingId = state.value.incomingId, positionId = state.value.position.id, canCloseDialog = true))
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            if (t is Exception) {
                onException(t)
            }
        }
        hideLoading()
    }

    private suspend fun savePositionCountInternal(correctedQuantity: Double) {
        val currentPosition = state.value.position
        // veterinaryReturn is copied from the current position, so a count save resends it
        // unchanged.
        val correctedPositionToSave = CorrectedPositionToSave(
            posId = currentPosition.id,
            correctedQuantity = correctedQuantity,
            correctedVeterinaryReturn = currentPosition.veterinaryReturn,
        )

        saveCorrectedIncomingsPositionsUseCase.invoke(
            incomingId = state.value.incomingId,
            positions = listOf(correctedPositionToSave),
        )
        // State is updated only after the use case succeeds, so a following Sum adds to the newly
        // saved quantity.
        updateState {
            it.copy(position = currentPosition.copy(correctedQuantity = correctedQuantity))
        }
    }

    private fun handleUpdatePositionData(position: IncomingsPalletPosition) {
        // Updates for any other position are ignored, so data broadcast for a different row cannot
        // replace this sheet's position.
        if (position.id != state.value.position.id) {
            return
        }

        updateState { it.copy(position = position) }
    }

    private fun handleShowSearchEvsdFilter() {
        route(Route.SearchEvsdFilter(state.value.incomingId, state.value.position))
    }

    private fun handleEVSDChanged(event: Intent.EVSDChanged) = launch {
        try {
            // The result is stored before binding so that the EVSD_ALREADY_BOUND confirmation can
            // replay the same certificates with force.
            updateState { it.copy(evsdChanged = SearchEvsdResult(event.receiptId, event.positionId, event.certificates)) }
            val certificateIds = event.certificates.map {
                it.id
            }

            // Only binding is requested here; the unbind list is always empty.
            boundVeterinaryCertificatesUseCase(
                incomingId = event.receiptId,
                positionId = event.positionId,
                certificateIdsToBind = certificateIds,
                certificateIdsToUnbind = emptyList(),
                forceBindEvsd = event.forceBindEvsd
            )
            updateState { it.copy(isEvsdChanged = true) }
            // The sheet stays open after a certificate is bound, while a count save closes it.
            route(Route.PositionUpdated(incomingId = state.value.incomingId, positionId = state.value.position.id, canCloseDialog = false))
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            if (t is Exception) {
                onException(t)
            }
        }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        when {
            // A forbidden error shows a dialog whose callback routes Back, closing the sheet.
            errorData.isForbidden() -> showErrorDialog(errorData.errorMessage) { route(Route.Back) }

            // A conflict is shown as an informational dialog and leaves the state unchanged.
            errorData.isConflict() -> showInfoDialog(errorData.errorMessage)

            // Error code "5" gets a fixed localized message instead of the server text.
            errorData.errorCode == "5" -> {
                showErrorDialog(
                    getString(Res.string.receipt_external_document_certificates_request_unavailable)
                )
            }

            // The user is asked to confirm; on confirmation the bind is retried with forceBindEvsd
            // set.
            errorData.errorCode == "EVSD_ALREADY_BOUND" -> {
                showConfirmExternalIncomingsEVSDAlreadyBound(errorData.errorMessage)
            }

            else -> updateStateBy { current -> current.copy(errorMessage = errorData.errorMessage) }
        }
    }

    private fun showConfirmExternalIncomingsEVSDAlreadyBound(errorMessage: String) {
        // The dialog is shown from a coroutine because getString is a suspend function.
        launch {
            showConfirmationDialog(
                message = getString(Res.string.receipt_external_confirm_evsd_already_bound, errorMessage),
                onConfirm = { handleYesApplyWithBoundAttentionConfirmDialog() },
            )
        }
    }

    private fun handleYesApplyWithBoundAttentionConfirmDialog() {
        // Without a stored evsdChanged result, confirming does nothing.
        state.value.evsdChanged?.let {
            // Posting a new intent, rather than calling the handler directly, sends the forced
            // retry through handleIntent like any user action.
            postIntent(
                Intent.EVSDChanged(
                    receiptId = it.receiptId,
                    positionId = it.positionId,
                    certificates = it.certificates,
                    forceBindEvsd = true
                )
            )
        }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // Non-domain errors show only their title as the inline message.
        updateStateBy { current -> current.copy(errorMessage = errorData.title) }
    }

    companion object {
        /**
         * This is the exclusive upper bound checked in handleUpdateCount, and it applies to the
         * summed value as well as a direct entry.
         */
        private const val COUNTED_MAX_VALUE = 1_000_000.0
    }
}
