package ru.x5.dalnetra.features.fivePost.status.presentation.component

import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Effect
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Intent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Route
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.State
import ru.x5.dalnetra.features.fivePost.status.presentation.model.toUi

/*
 * This file holds one part of DefaultStatusComponent: the status refresh
 * and the packing confirmation flow.
 * Members used here but declared elsewhere in the class:
 *   private fun getGetStatusUseCase(): GetStatusUseCase
 *   private fun getGetDeliveryInfoUseCase(): GetDeliveryInfoUseCase
 *   private fun handleStatusError(e: Exception, function: () -> Unit, resource: StringResource? = null)
 *   private fun launchWithLoading(block: suspend () -> Unit)
 *   private suspend fun handleObtain(isPacked: Boolean?)
 */
class DefaultStatusComponent : BaseFivePostMviComponent<Intent, State, Effect, Route>(), UnaMigrationStatusComponent {

    private suspend fun updateData() {
        val state = this.state.value
        // Without a barcode there is nothing to refresh, so it returns without any effect.
        val barcode = state.barcode ?: return

        // Delivery info is only requested while it is still unknown whether the parcel is in the store.
        val info = if (state.isInTheStore == null) {
            getDeliveryInfoUseCase(barcode, state.isManualEnter)
        } else null

        // When confirmation is needed, the status is not fetched; it waits for the user's answer.
        // Info is null once isInTheStore is known.
        if (info?.needConfirm == true) {
            // A needConfirm without a message fails with IllegalStateException instead of posting
            // an empty prompt.
            val message = info.message ?: error("needConfirm without message")
            postEffect(Effect.ConfirmInStore(message))
            return
        }

        try {
            val status = getStatusUseCase(
                barcode,
                state.isInTheStore,
            )
            // State is updated before the checks so the fetched status stays shown even when one
            // of them throws and an effect follows.
            updateState { it.copy(barcode = status.barcode, status = status.toUi()) }

            // These checks signal through exceptions. Redirection is checked first, so a redirect
            // suppresses the postamat effect.
            status.checkRedirection()
            status.checkCanPutInPostamat()
        } catch (e: UnaMigrationFivePostException.NeedRedirect) {
            postEffect(Effect.ConfirmRedirection(e.message ?: ""))
        } catch (e: UnaMigrationFivePostException.CanPutInPostamat) {
            postEffect(Effect.CanPutInPostamat(e.message ?: ""))
        }
    }

    private fun handleUserConfirmedPacking(intent: Intent.PackingConfirmed) {
        launchWithLoading {
            try {
                handleObtain(intent.isPacked)
            } catch (e: Exception) {
                // The retry action re-sends the same intent, repeating the whole obtain step.
                handleStatusError(e.asHandledException(), function = { handleUserConfirmedPacking(intent) })
            }
        }
    }
}
