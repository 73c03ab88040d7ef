/*
 * Screen component that lists the boxes of one reclamation pallet position and opens a box's info
 * when the user taps it or scans its barcode. Each time the component starts, it reloads the
 * position through the use case, finds the previously scanned box again by id and reorders the
 * boxes with sortBoxes. While the screen is resumed, hardware scanner events are collected, and
 * each detected barcode becomes a HandleBarcode intent. That intent matches the barcode against
 * box numbers and either routes to OpenBoxInfo or shows a not-found dialog. The isLoading flag is
 * raised around both the reload and barcode handling, and scanner events that arrive while it is
 * set are dropped.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_not_found

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQuantityPositionAlcoholBoxesAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The initial state already holds the passed-in position with its boxes ordered by sortBoxes, so
 * the list can be shown before the first reload finishes.
 */
class DefaultReclamationQuantityPositionAlcoholBoxesComponent(componentContext: ComponentContext, reclamation: Reclamation, pallet: ReclamationPallet, position: ReclamationPalletPosition, scannedBox: ReclamationPalletBox?, onRoute: (Route) -> Unit) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext = componentContext, initialState = State(reclamation = reclamation, pallet = pallet, position = position.sortBoxes(scannedBox), scannedBox = scannedBox), onRoute = onRoute), ReclamationQuantityPositionAlcoholBoxesComponent {

	companion object {
		/**
		 * Key of the scanner's child context; Decompose requires child keys to be unique among the
		 * children of one context.
		 */
		private const val KEY_SCAN_HARDWARE = "scanHardware"
	}

	private val getReclamationPalletPositionUseCase by scope.inject<GetReclamationPalletPositionUseCase>()

	private val analytics by scope.inject<ReclamationQuantityPositionAlcoholBoxesAnalytics>()

	private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

	init {
		setupLifecycleAnalyticEvents(analytics)
		// Runs on every transition into STARTED, so coming back from another screen reloads the
		// position, not just the first start.
		doOnStart { postIntent(Intent.GetPosition) }
		launch {
			// Collection is cancelled when the lifecycle drops below RESUMED and restarted on
			// resume, so scans made while another screen is on top are not handled here.
			repeatOnLifecycle(Lifecycle.State.RESUMED) {
				scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
			}
		}
	}

	override fun handleIntent(intent: Intent) {
		when (intent) {
			Intent.GetPosition -> launch {
				handleGetPosition()
			}
			Intent.BackClick -> route(Route.Back)
			Intent.ScanClick -> handleScanClick()
			is Intent.HandleBarcode -> launch {
				handleBarcode(intent.barcode)
			}
			is Intent.BoxClick -> handleBoxClick(intent.box)
		}
	}

	private fun handleScanClick() {
		analytics.scan()

		route(Route.ShowScanner)
	}

	private fun handleBoxClick(box: ReclamationPalletBox) {
		analytics.boxClick()

		handleOpenBoxInfo(box)
	}

	private suspend fun handleGetPosition() {
		showLoading()

		try {
			val position = getReclamationPalletPositionUseCase.invoke(reclamationId = state.value.reclamation.id, palletId = state.value.pallet.id, positionId = state.value.position.id)

			// Looks the scanned box up again by id in the freshly loaded position so state refers
			// to the new object; if the box is no longer present, scannedBox becomes null.
			val box = state.value.scannedBox?.run { position.boxes.find { it.id == id } }

			updateStateBy { current ->
				current.copy(position = position.sortBoxes(box), scannedBox = box)
			}
		} catch (e: Throwable) {
			// Log the failure, rethrow if this coroutine was cancelled, otherwise report it
			Logger.e("", e)
			// ensureActive throws only when this coroutine's own job is cancelled; a
			// CancellationException raised while the job is still active falls through to
			// onException.
			if (e is CancellationException) coroutineContext.ensureActive()
			(e as? Exception)?.let { onException(it) }
		}

		// Reached after success or a reported error; a rethrown cancellation skips this line.
		hideLoading()
	}

	private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
		launch {
			// Checked when the event is handled, so a scan during a reload or while another
			// barcode is being resolved is ignored rather than queued.
			if (state.value.isLoading) return@launch

			// Errors that are Throwables but not Exceptions are dropped, and reader start and stop
			// events need no action.
			when (outcomingEvent) {
				is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> postIntent(Intent.HandleBarcode(barcode = outcomingEvent.barcode.value))
				is ScanHardwareComponentEvents.OutcomingEvent.Error -> (outcomingEvent.exception as? Exception)?.let { onException(it) }
				is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
				is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
			}
		}
	}

	private suspend fun handleBarcode(barcode: String) {
		showLoading()

		try {
			// Exact string match on the box number; if several boxes share a number, the first in
			// the current sort order wins.
			val box = state.value.position.boxes.find { it.number == barcode }

			if (box == null) {
				showErrorDialog(getString(Res.string.reclamation_pallet_box_not_found))
			} else {
				handleOpenBoxInfo(box, barcode)
			}
		} catch (e: Throwable) {
			// Log the failure, rethrow if this coroutine was cancelled, otherwise report it
			Logger.e("", e)
			if (e is CancellationException) coroutineContext.ensureActive()
			(e as? Exception)?.let { onException(it) }
		}

		hideLoading()
	}

	/**
	 * scannedBarcode is null for taps and carries the raw barcode when the box was reached by
	 * scanning.
	 */
	private fun handleOpenBoxInfo(box: ReclamationPalletBox, scannedBarcode: String? = null) {
		route(
			Route.OpenBoxInfo(
				reclamation = state.value.reclamation,
				pallet = state.value.pallet,
				position = state.value.position,
				box = box,
				scannedBarcode = scannedBarcode,
			)
		)
	}

	private fun showLoading() {
		updateStateBy { current -> current.copy(isLoading = true) }
	}

	private fun hideLoading() {
		updateStateBy { current -> current.copy(isLoading = false) }
	}

}
