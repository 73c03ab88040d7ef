/*
 * Runs the scan screen that adds alcohol stamps or DataMatrix codes to one shipment position. Init
 * must come first: it builds the position from the screen's input data and stores the shipment id.
 * Each later barcode is checked against the position kind, bound to the position through a use
 * case, and then counted in the local position, whose new state is posted through the state
 * manager. Alcohol sets collect stamps in scannedStamps until a full set counts as one unit. A GK
 * auth failure saves a retry that GkAuthSuccess runs, and Complete or Back returns the quantity
 * and pending stamps to the caller.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.ActionError
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.returnAndRelocation.shipment.domain.BindAlcoholStampUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.BindCisUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.GetBarcodeTypeUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.BarcodeType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentProduct
import ru.x5.mrm.returnAndRelocation.shipment.ui.ShipmentAnalyticEvents
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.ShipmentPositionScanData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model.ShipmentPositionScanAddRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model.ShipmentPositionScanAddUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model.ShipmentPositionScanAddUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class ShipmentPositionScanAddViewModel : BaseScreenViewModel<
    ShipmentPositionScanAddUIEvent,
    ShipmentPositionScanAddUIState,
    ShipmentPositionScanAddRouteEvent,
    ShipmentPositionScanAddStateManager>("SHIPMENT_POSITION_SCAN_ADD"),
	AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SHIPMENT) {

	private val bindAlcoholStampUseCase: BindAlcoholStampUseCase by scope.inject()
	private val bindCisUseCase: BindCisUseCase by scope.inject()
	private val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by scope.inject()

	override fun initStateManager() = scope.get<ShipmentPositionScanAddStateManager>()

	/**
	 * Retry saved when a GK auth error interrupts a scan; it is run once and cleared when
	 * GkAuthSuccess arrives.
	 */
	private var onGkAuthSuccess: (() -> Unit)? = null

	/**
	 * Null until Init, so barcode and complete events before Init do nothing.
	 */
	private var position: ShipmentPosition? = null

	/**
	 * Stamps of the alcohol set being filled now; it is cleared when a set completes, so the
	 * duplicate check only covers the current set.
	 */
	private val scannedStamps = mutableSetOf<String>()
	/**
	 * Empty until Init; every bind call sends this value.
	 */
	private var shipmentId: String = ""

	override fun handleUIEvent(event: ShipmentPositionScanAddUIEvent) {
		when (event) {
			is ShipmentPositionScanAddUIEvent.Init -> onInit(event)
			is ShipmentPositionScanAddUIEvent.NewBarcode -> onNewBarcode(event)
			is ShipmentPositionScanAddUIEvent.BackClick -> onComplete()
			is ShipmentPositionScanAddUIEvent.Complete -> onComplete()
			is ShipmentPositionScanAddUIEvent.Notified -> postUiState(stateManager.updateNotify(false))
			is ShipmentPositionScanAddUIEvent.SettingsClick -> postRouteEvent(ShipmentPositionScanAddRouteEvent.Settings)
			is ShipmentPositionScanAddUIEvent.GkAuthSuccess -> {
				// Invoking before clearing lets the same retry run exactly once per successful
				// auth.
				onGkAuthSuccess?.invoke()
				onGkAuthSuccess = null
			}

		}
	}

	private fun onInit(event: ShipmentPositionScanAddUIEvent.Init) {
		shipmentId = event.positionScanData.shipmentId
		// The position is rebuilt from the scan data rather than loaded, so quantity starts from
		// the value the caller passed in.
		val position = getPosition(event)
		this.position = position
		postUiState(stateManager.update(position))
	}

	private fun onComplete() {
		position?.let {
			when (it) {
				is ShipmentPosition.AlcoholPosition -> {
					postAnalyticsEvent(ShipmentAnalyticEvents.Scan.ALCOHOL_CIS_COMPLETE_CLICK.eventName)

				}
				is ShipmentPosition.AlcoholSetPosition -> {
					postAnalyticsEvent(ShipmentAnalyticEvents.Scan.ALCOHOL_SET_COMPLETE_CLICK.eventName)

				}
				is ShipmentPosition.ExternalMarkingPosition -> {
					postAnalyticsEvent(ShipmentAnalyticEvents.Scan.CIS_COMPLETE_CLICK.eventName)

				}
				else -> {}
			}
			// A partly filled alcohol set needs confirmation. For example, with a set size of 3
			// and 2 stamps scanned, the dialog appears, and the partial stamps still go back with
			// the route event if the user confirms.
			if (it is ShipmentPosition.AlcoholSetPosition && it.currentScannedStampsSize != 0) {
				postUiMessage(
					UiMessage.ConfirmationDialog(
						title = stateManager.payAttention,
						message = stateManager.getNotAllStampsScannedMessage(),
						positiveButtonCallback = {
							postAnalyticsEvent(ShipmentAnalyticEvents.Scan.CIS_SET_NOT_ALL_STAMPS_SCANNED_COMPLETE_CLICK.eventName)
							postRouteEvent(ShipmentPositionScanAddRouteEvent.Complete(it.quantity, scannedStamps))
						},
						positiveButtonText = stateManager.confirm,
						negativeButtonText = stateManager.cancel
					)
				)
			} else {
				// Full sets, an empty current set and every other position kind leave without
				// asking.
				postRouteEvent(ShipmentPositionScanAddRouteEvent.Complete(it.quantity, scannedStamps))
			}
		}
	}

	private fun onNewBarcode(event: ShipmentPositionScanAddUIEvent.NewBarcode) {
		// Scans that arrive before Init are ignored.
		val position = position ?: return
		launchWithGKError(
			onError = { throw processError(it) { onNewBarcode(event) } },
			onGKAuthError = {
				onGkAuthSuccess = { onNewBarcode(event) }
				postRouteEvent(ShipmentPositionScanAddRouteEvent.AuthGk)
			},
			block = {
				try {
					// Loading is turned off in finally, so a failed bind or type lookup does not
					// leave the screen stuck in loading.
					postLoadingState(true)
					when (position) {
						is ShipmentPosition.AlcoholPosition -> {
							// Only alcohol positions ask for the barcode type; marking positions
							// check the barcode format themselves.
							val barcodeType = getBarcodeTypeUseCase(event.barcode.value)
							postAnalyticsEvent(ShipmentAnalyticEvents.Scan.ALCOHOL_CIS_AM_SCAN.eventName)
							processAlcoholBarcode(position, event.barcode, barcodeType)
						}
						is ShipmentPosition.AlcoholSetPosition -> {
							val barcodeType = getBarcodeTypeUseCase(event.barcode.value)
							postAnalyticsEvent(ShipmentAnalyticEvents.Scan.ALCOHOL_SET_AM_SCAN.eventName)
							processAlcoholSetBarcode(position, event.barcode, barcodeType)
						}
						is ShipmentPosition.ExternalMarkingPosition -> {
							postAnalyticsEvent(ShipmentAnalyticEvents.Scan.DATAMATRIX_SCAN.eventName)
							processMarkBarcode(position, event.barcode)
						}
						is ShipmentPosition.InternalMarkingPosition -> {
							postAnalyticsEvent(ShipmentAnalyticEvents.Scan.INTERNAL_DATAMATRIX_SCAN.eventName)
							processMarkBarcode(position, event.barcode)
						}
						else -> {}
					}
				} finally {
					postLoadingState(false)
				}
			}
		)

	}

	private suspend fun processAlcoholBarcode(
		position: ShipmentPosition.AlcoholPosition,
		barcode: UiBarcode,
		barcodeType: BarcodeType
	) {
		// Any type other than a stamp or a box shows an error dialog, and nothing is bound or
		// counted.
		if (!listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX).contains(barcodeType)) {
			postUiMessage(
				UiMessage.SimpleDialog(
					title = stateManager.error,
					message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed
				)
			)
			return
		}

		// The bind runs before the count changes, so if it throws, quantity stays as it was.
		bindAlcoholStampUseCase(
			shipmentId = shipmentId,
			positionId = position.id,
			stamp = barcode.value
		)

		updatePositionWithState<ShipmentPosition> { it.quantity += 1f }
	}

	private suspend fun processAlcoholSetBarcode(
		position: ShipmentPosition.AlcoholSetPosition,
		barcode: UiBarcode,
		barcodeType: BarcodeType
	) {
		// Same type check as for a single alcohol position.
		if (!listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX).contains(barcodeType)) {
			postUiMessage(
				UiMessage.SimpleDialog(
					title = stateManager.error,
					message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed
				)
			)
			return
		}

		// A stamp already in the current set is rejected before any server call is made.
		if (scannedStamps.contains(barcode.value)) {
			postUiMessage(
				UiMessage.SimpleDialog(
					title = stateManager.error,
					message = stateManager.thisAlcoholStampHasAlreadyBeenScanned
				)
			)
			return
		}

		bindAlcoholStampUseCase(
			shipmentId = shipmentId,
			positionId = position.id,
			stamp = barcode.value
		)

		// The stamp is recorded only after the bind succeeds.
		scannedStamps.add(barcode.value)
		val currentPosition = position

		// Example with sizeOfAlcoholSet = 3: the third stamp raises the counter to 3, so quantity
		// grows by 1, and the counter and scannedStamps reset for the next set. This works because
		// position and the stored field refer to the same object.
		updatePositionWithState<ShipmentPosition.AlcoholSetPosition> {
			it.currentScannedStampsSize += 1
			// A complete set of stamps counts as one unit of quantity
			if (position.currentScannedStampsSize == currentPosition.sizeOfAlcoholSet) {
				it.quantity += 1f
				it.currentScannedStampsSize = 0
				scannedStamps.clear()
			}
		}

	}

	private suspend fun processMarkBarcode(position: ShipmentPosition, barcode: UiBarcode) {
		// Only the two marking kinds bind CIS codes; any other position returns without a message.
		if (position !is ShipmentPosition.ExternalMarkingPosition && position !is ShipmentPosition.InternalMarkingPosition) return

		// A code is accepted only if it is a detected barcode in DATA_MATRIX format. Manual or
		// other-format input gets the CIS-only error.
		if (barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX) {
			bindCisUseCase
				.invoke(
					shipmentId = shipmentId,
					positionId = position.id,
					cis = barcode.value
				)
		} else {
			postUiMessage(
				UiMessage.SimpleDialog(
					title = stateManager.error,
					message = stateManager.forThisProductOnlyCisScanningAllowed
				)
			)
			return
		}

		updatePositionWithState<ShipmentPosition> { it.quantity += 1f }
	}

	private fun getPosition(event: ShipmentPositionScanAddUIEvent.Init): ShipmentPosition {
		val scanData = event.positionScanData
		val product = scanData.let {
			// Only the PLU and name are known on this screen, so the other product fields stay
			// null.
			ShipmentProduct(it.plu, it.name, null, null, null, null)
		}
		// The when has no else branch, so each new PositionType needs its own branch here.
		return when (scanData.positionType) {
			ShipmentPositionScanData.PositionType.ALCOHOL -> {
				ShipmentPosition.AlcoholPosition(
					id = scanData.positionId,
					product = product,
					targetQuantity = scanData.targetQuantity,
					quantity = scanData.quantity,
					canBeAddedAlcoholStamp = scanData.canBeAddedCisOrAlcoholStamp,
					canBeDeletedAlcoholStamp = scanData.canBeDeletedCisOrAlcoholStamp,
				)
			}

			ShipmentPositionScanData.PositionType.ALCOHOL_SET -> {
				ShipmentPosition.AlcoholSetPosition(
					id = scanData.positionId,
					product = product,
					targetQuantity = scanData.targetQuantity,
					quantity = scanData.quantity,
					canBeAddedAlcoholStamp = scanData.canBeAddedCisOrAlcoholStamp,
					canBeDeletedAlcoholStamp = scanData.canBeDeletedCisOrAlcoholStamp,
					currentScannedStampsSize = scanData.currentScannedStampsSize,
					sizeOfAlcoholSet = scanData.sizeOfAlcoholSet
				)
			}

			ShipmentPositionScanData.PositionType.EXTERNAL_MARK -> {
				ShipmentPosition.ExternalMarkingPosition(
					id = scanData.positionId,
					product = product,
					targetQuantity = scanData.targetQuantity,
					quantity = scanData.quantity
				)
			}

			ShipmentPositionScanData.PositionType.INTERNAL_MARK -> {
				ShipmentPosition.InternalMarkingPosition(
					id = scanData.positionId,
					product = product,
					targetQuantity = scanData.targetQuantity,
					quantity = scanData.quantity
				)
			}
		}
	}

	/**
	 * For GK codes 404, 409 and 422, the server message is shown in a dialog and the error is
	 * returned. The onError lambda then rethrows it with no retry attached. Any other error is
	 * thrown here with a retry action of the original scan attached.
	 */
	@Throws(ActionError::class)
	private fun processError(
		error: Throwable,
		action: () -> Unit
	): Throwable {
		return when (error) {
			is GkHttpException -> when (error.responseCode) {
				404, 409, 422 -> {
					postUiMessage(
						UiMessage.SimpleDialog(
							title = stateManager.error,
							message = error.errorMessage.orEmpty()
						)
					)
					error
				}

				else -> throw error.addAction { action.invoke() }
			}

			else -> throw error.addAction { action.invoke() }
		}
	}

	/**
	 * The caller must choose a T that matches the stored position. The change is made in place on
	 * that object, then the whole position is posted again as UI state.
	 */
	private fun <T : ShipmentPosition> updatePositionWithState(update: (T) -> Unit) {
		position?.let {
			@Suppress("UNCHECKED_CAST")
			update(it as T)
			postUiState(stateManager.update(it))
		}
	}


}
