/*
 * Runs the cancel flow on a shipment position screen. A cancel click either asks the user to
 * confirm removing veterinary certificates or opens a cancel-reason bottom sheet. Certificate
 * removal and cancellation each run in a launched coroutine behind the loading indicator, log
 * failures, and reload the shipment on success. Failures go to onException unless the coroutine
 * itself was cancelled.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_certificates_cancellation_confirmation
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment

class DefaultShipmentPositionOverviewComponent :
	MgkDefaultBaseScreenComponent<
		ShipmentPositionOverviewComponent.Intent,
		ShipmentPositionOverviewComponent.State,
		ShipmentPositionOverviewComponent.Effect,
		ShipmentPositionOverviewComponent.Route,
	>(),
	ShipmentPositionOverviewComponent {
	private companion object

	/**
	 * Slot navigation holds at most one active sheet, so activating a config replaces any sheet
	 * already shown.
	 */
	private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

	private fun showCertificatesCancellationConfirmation(onYes: () -> Unit) {
		launch {
			showConfirmationDialog(getString(Res.string.shipment_certificates_cancellation_confirmation), onYes = onYes)
		}
	}

	private fun removeCertificates() {
		launch {
			showLoading()

			runCatching {
				removeVeterinaryCertificatesUseCase(state.value.shipment.id)
			}.onFailure {
				Logger.e("", it)
				// Rethrows if the coroutine itself has been cancelled
				if (it is CancellationException) {
					// If this coroutine's job is cancelled, ensureActive throws, which skips
					// onException and hideLoading. A CancellationException raised while the job is
					// still active falls through to onException.
					currentCoroutineContext().ensureActive()
				}
			}.onSuccess {
				// loadShipment shows and hides the loading indicator itself, so hideLoading below
				// runs a second time.
				loadShipment()
			}.onFailure {
				(it as? Exception)?.let(::onException)
			}

			hideLoading()
		}
	}

	private fun handleCancelShipmentClick() {
		val shipment = state.value.shipment

		// Ignoring clicks while loading keeps a second removal or sheet from starting during a
		// running operation.
		if (shipment.isCancellableShipment && !state.value.isLoading) {
			if (shipment.isNeedCancelCertificatesBeforeCancelShipment) {
				// After a successful removal only the shipment is reloaded; the reason sheet is
				// not opened from here.
				showCertificatesCancellationConfirmation(onYes = ::removeCertificates)
			} else {
				showCancelReasonSheet()
			}
		}
	}

	private fun showCancelReasonSheet() {
		bottomSheetNavigation.activate(BottomSheetConfig.CancelReason)
	}

	private fun cancelShipment(reason: Shipment.ShipmentCancelReason) {
		launch {
			showLoading()

			runCatching {
				cancelShipmentUseCase(state.value.shipment.id, reason)
			}.onFailure {
				Logger.e("", it)
				// Rethrows if the coroutine itself has been cancelled
				if (it is CancellationException) {
					currentCoroutineContext().ensureActive()
				}
			}.onSuccess {
				loadShipment()
			}.onFailure {
				(it as? Exception)?.let(::onException)
			}

			hideLoading()
		}
	}

	private suspend fun loadShipment() {
		runCatching {
			showLoading()
			loadShipmentInternal()
		}.onFailure {
			Logger.e("", it)
			// Rethrows if the coroutine itself has been cancelled
			if (it is CancellationException) {
				currentCoroutineContext().ensureActive()
			}
		}.onFailure {
			(it as? Exception)?.let(::onException)
		}

		hideLoading()
	}
}
