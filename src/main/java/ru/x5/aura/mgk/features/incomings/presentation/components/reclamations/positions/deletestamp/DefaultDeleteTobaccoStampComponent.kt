/*
 * Drives a screen that deletes a tobacco stamp from one reclamation pallet position using a
 * scanned barcode. The initial state holds the reclamation, pallet and position passed in. UI
 * intents either route away (back, open scanner) or launch a coroutine that calls the delete use
 * case with the three ids and the barcode. While that call runs, isLoading is set in state. On
 * success a snackbar is shown and the component routes to Success; on failure the exception goes
 * to the inherited onException.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_stamp_was_deleted

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationTobaccoStampUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationDeleteTobaccoStampAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

internal class DefaultDeleteTobaccoStampComponent(
    componentContext: ComponentContext,
    reclamation: Reclamation,
    pallet: ReclamationPallet,
    position: ReclamationPalletPosition,
    onRoute: (DeleteTobaccoStampComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<DeleteTobaccoStampComponent.Intent, DeleteTobaccoStampComponent.State, DeleteTobaccoStampComponent.Effect, DeleteTobaccoStampComponent.Route>(
    componentContext,
    DeleteTobaccoStampComponent.State(
        reclamation = reclamation,
        pallet = pallet,
        position = position,
    ),
    onRoute,
), DeleteTobaccoStampComponent {

    /**
     * Resolved lazily through Koin on first access, so the use case is created only once a barcode
     * is handled.
     */
    private val deleteReclamationTobaccoStampUseCase: DeleteReclamationTobaccoStampUseCase by inject()
    private val analytics: ReclamationDeleteTobaccoStampAnalytics by inject()

    init {
        // Registers lifecycle analytics events once, at construction.
        setupLifecycleAnalyticEvents(analytics)
    }

    /**
     * Only HandleBarcode suspends, so it alone is launched in a coroutine; the other two intents
     * route synchronously.
     */
    override fun handleIntent(intent: DeleteTobaccoStampComponent.Intent) {
        when (intent) {
            is DeleteTobaccoStampComponent.Intent.HandleBarcode -> launch { handleBarcode(intent.barcode) }
            is DeleteTobaccoStampComponent.Intent.StartScan -> handleStartScan()
            is DeleteTobaccoStampComponent.Intent.Back -> route(DeleteTobaccoStampComponent.Route.Back)
        }
    }

    private fun handleStartScan() {
        analytics.scan()
        route(DeleteTobaccoStampComponent.Route.ShowScanner)
    }

    private suspend fun handleBarcode(barcode: String) {
        showLoading()
        try {
            // Ids are read from one state snapshot, so all three come from the same state.
            val currentState = state.value
            deleteReclamationTobaccoStampUseCase(
                currentState.reclamation.id,
                currentState.pallet.id,
                currentState.position.id,
                barcode,
            )
            val message = getString(Res.string.reclamation_position_stamp_was_deleted)
            showInfoSnackbar(message)
            route(DeleteTobaccoStampComponent.Route.Success)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Propagate cancellation if the calling coroutine itself was cancelled
            if (t is CancellationException) {
                // ensureActive rethrows only if this coroutine is itself cancelled. A
                // CancellationException raised by the use case while the caller is still active
                // falls through to onException like any other failure.
                currentCoroutineContext().ensureActive()
            }
            (t as? Exception)?.let { onException(it) }
        }
        // Clears the loading flag after success or after a handled failure.
        hideLoading()
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
