/*
 * Runs the parcel pickup screen: it asks for a QR or SMS code, loads the shipment and store
 * number, checks the recipient's date of birth, and then accepts parcel barcodes. For a single
 * shipment, one scanned barcode is confirmed at once. In the multiple-parcels view, each scan adds
 * matching shelf entries to the verified list, and delivery completes once every entry is verified
 * or the user chooses to finish early. All screen data lives in the state manager and is read
 * through `state`. Each repository step turns loading on, and `finally` blocks push the current
 * state and turn loading off.
 */
package ru.x5.mrm.fivepost.ui.shipment

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.model.ShipmentMessageCode
import ru.x5.mrm.fivepost.data.model.ShipmentVerificationStatus
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.domain.Shipment
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentRouteEvent
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentUIEvent
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException

class FivePostShipmentViewModel constructor(
  screen: Screen.Shipment,
  private val resourceDelegate: ResourceDelegate,
  private val fivePostRepository: FivePostRepository,
): BaseFivePostScreenViewModel<FivePostShipmentUIEvent, FivePostShipmentUIState, FivePostShipmentRouteEvent, FivePostShipmentStateManager>(screen) {

  /**
   * Reads the state manager on every access, so a read taken after a `stateManager` update already
   * shows that update.
   */
  private val state: FivePostShipmentUIState
    get() = stateManager.state

  override fun initStateManager(): FivePostShipmentStateManager {
    return FivePostShipmentStateManager()
  }

  init {
    // Sends the user straight to code entry, because a shipment has to be found before anything
    // else can happen.
    postRouteEvent(FivePostShipmentRouteEvent.ScanQRCodeOrEnterSmsCode)
  }

  override suspend fun handleUIEventSuspended(event: FivePostShipmentUIEvent) {
    when (event) {
      is FivePostShipmentUIEvent.BackButtonPressed -> {
        handleBackButtonPressed(event)
      }
      is FivePostShipmentUIEvent.SmsOrQRCodeEntered -> {
        handleSmsOrQRCodeEntered(event)
      }
      is FivePostShipmentUIEvent.DateOfBirthEntered -> {
        handleDateOfBirthEntered(event)
      }
      is FivePostShipmentUIEvent.VerifyShipmentCanceled -> {
        postRouteEvent(FivePostShipmentRouteEvent.Back)
      }
      is FivePostShipmentUIEvent.UserWantToEnterShipmentBarcode -> {
        handleUserWantToEnterShipmentBarcode()
      }
      is FivePostShipmentUIEvent.ShipmentBarcodeEntered -> {
        handleShipmentBarcodeEntered(event)
      }
      is FivePostShipmentUIEvent.MultipleParcelsButtonPressed -> {
        handleMultipleParcelsButtonPressed()
      }
    }
  }

  private suspend fun handleBackButtonPressed(
    event: FivePostShipmentUIEvent.BackButtonPressed,
  ) {
    // The branch order matters. Outside the multiple-parcels view, back leaves at once. An
    // unconfirmed press only opens the confirmation dialog, whose positive button sends
    // `BackButtonPressed(true)`. A confirmed press leaves, unless the shipment is MULTI_CODE with
    // at least one verified parcel. For example, a MULTI_CODE shipment with 2 verified parcels and
    // confirmed = true ends up in `completeMultiParcelsDelivery`.
    when {
      !state.isMultipleParcelsView -> {
        postRouteEvent(FivePostShipmentRouteEvent.Back)
      }
      event.confirmed.not() -> {
        confirmExit()
      }
      state.shipment?.type != Shipment.Type.MULTI_CODE ||
          state.verifiedParcels.isEmpty() -> {
        postRouteEvent(FivePostShipmentRouteEvent.Back)
      }
      else -> {
        completeMultiParcelsDelivery()
      }
    }
  }

  private suspend fun handleSmsOrQRCodeEntered(
    event: FivePostShipmentUIEvent.SmsOrQRCodeEntered,
  ) {
    // A missing code, for example a cancelled scanner, leaves the screen without turning loading
    // on.
    val data = event.data?.value ?: run {
      postRouteEvent(FivePostShipmentRouteEvent.Back)
      return
    }
    // The outer `finally` clears loading even if posting state fails. The inner catch attaches a
    // retry action that reopens code entry.
    try {
      postLoadingState(true)
      try {
        val shipmentInfo = fivePostRepository.getShipmentInfo(data)
        stateManager.updateShipmentInfoAndVerificationStatus(shipmentInfo)
        val shipmentNumber = fivePostRepository.getStoreNumber()
        stateManager.updateStoreNumber(shipmentNumber)
        // Only MULTI_SEAT shipments get a notice. Any other type passes null, which replaces an
        // earlier message.
        stateManager.setMessage(
          message =
            if (state.shipment?.type == Shipment.Type.MULTI_SEAT) {
              resourceDelegate.getString(R.string.five_post_shipment_multi_seat_message)
            } else {
              null
            }
        )
      } catch (e: Exception) {
        postError(
          error = e.addAction {
            postRouteEvent(FivePostShipmentRouteEvent.ScanQRCodeOrEnterSmsCode)
          },
        )
      } finally {
        // This runs on failure too, so partial progress is shown. If the shipment loaded but the
        // store number failed, the shipment is still displayed.
        postUiState(state)
      }
    } finally {
      postLoadingState(false)
    }
  }

  private suspend fun handleDateOfBirthEntered(
    event: FivePostShipmentUIEvent.DateOfBirthEntered
  ) {
    // Without a shipment or announcement id, verification can't be requested, so the event is
    // ignored silently.
    val shipment = state.shipment ?: return
    val announcementId = shipment.announcementId ?: return
    val sessionId = shipment.sessionId
    val date = event.date
    try {
      postLoadingState(true)
      try {
        // The birth date goes to the repository as the year plus a (day, month) pair.
        when (val verificationStatus = fivePostRepository.verifyShipmentInfo(
          announcementId,
          sessionId,
          date.year,
          Pair(date.dayOfMonth, date.monthValue),
        )) {
          is ShipmentVerificationStatus.Verified -> {
            stateManager.setShipmentVerified()
          }
          is ShipmentVerificationStatus.NeedToExcludeCargoes -> {
            // When cargoes must be excluded, the shipment is reloaded for the same session and its
            // info replaces the current one. The shipment is then marked verified, after that
            // update, and the warning text is shown.
            val shipmentInfoExcludeCargoes =
              fivePostRepository.getShipmentInfoExcludeCargoes(sessionId)
            val excludeCargoesWarningMessage =
              fivePostRepository.getShipmentMessage(ShipmentMessageCode.WARNING_EXCLUDE_CARGOES)
            stateManager.updateShipmentInfoAndVerificationStatus(shipmentInfoExcludeCargoes)
            stateManager.setShipmentVerified()
            stateManager.setMessage(excludeCargoesWarningMessage)
          }
          is ShipmentVerificationStatus.NeedToVerify -> {
            // The state stays unverified here. The dialog shows the warning and the responsibility
            // text, and the user can enter the date again.
            postUiMessage(
              UiMessage.SimpleDialog(
                title = resourceDelegate.getString(R.string.warning),
                message = verificationStatus.warningMessage,
                additionalMessage = verificationStatus.responsibilityMessage,
              )
            )
          }
        }
      } catch (e: Exception) {
        postError(e)
      } finally {
        postUiState(state)
      }
    } finally {
      postLoadingState(false)
    }
  }

  private fun handleUserWantToEnterShipmentBarcode() {
    // Barcode scanning opens only after the recipient is verified. Otherwise the user is sent back
    // to code entry.
    if (state.verificationStatus is FivePostShipmentUIState.VerificationStatus.Verified) {
      postRouteEvent(FivePostShipmentRouteEvent.ScanShipmentBarcode)
    } else {
      postRouteEvent(FivePostShipmentRouteEvent.ScanQRCodeOrEnterSmsCode)
    }
  }

  private suspend fun handleShipmentBarcodeEntered(
    event: FivePostShipmentUIEvent.ShipmentBarcodeEntered,
  ) {
    val barcode = event.barcode.value
    val shipment = state.shipment
    // Until the shipment is verified, the scanned code is treated as an SMS or QR code
    if (shipment == null ||
      state.verificationStatus != FivePostShipmentUIState.VerificationStatus.Verified) {
      // The code is re-sent as a new event, so it goes through the normal SMS/QR lookup.
      postEvent(FivePostShipmentUIEvent.SmsOrQRCodeEntered(data = event.barcode))
      return
    }
    try {
      postLoadingState(true)
      try {
        val shipmentInfo = fivePostRepository.validateShipment(
          barcode = barcode,
          announcementId = shipment.announcementId,
          sessionId = shipment.sessionId,
        )
        // The server returns the barcodes it accepted. Shelf entries with those barcodes count as
        // verified. For example, with 3 shelf entries, a scan accepting 2 leaves 2 of 3, and a
        // later scan accepting the third makes 3 equal 3, which completes delivery.
        if (state.isMultipleParcelsView) {
          val parcels = shipment
            .shelfInfo
            .filter {
              shipmentInfo.barcodes.contains(it.barcode)
            }
          stateManager.addVerifiedParcels(parcels)
          if (state.verifiedParcels.size == shipment.shelfInfo.size) {
            completeMultiParcelsDelivery()
          }
        } else {
          // In single-shipment mode the scanned barcode is confirmed right away. Both the dialog
          // action and dismissing it leave the screen.
          fivePostRepository.confirmShipment(
            barcode = barcode,
            announcementId = shipment.announcementId,
            sessionId = shipment.sessionId,
          )
          postUiMessage(
            UiMessage.SimpleDialog(
              title = resourceDelegate.getString(R.string.successfully),
              message = resourceDelegate
                .getString(R.string.five_post_shipment_success_text, barcode),
              action = {
                postRouteEvent(FivePostShipmentRouteEvent.Back)
              },
              dismissListener = {
                postRouteEvent(FivePostShipmentRouteEvent.Back)
              },
            )
          )
        }
      } catch (e: Exception) {
        postError(e)
      } finally {
        postUiState(state)
      }
    } finally {
      postLoadingState(false)
    }
  }

  private suspend fun handleMultipleParcelsButtonPressed() {
    val shipment = state.shipment ?: return
    val verifiedParcels = state.verifiedParcels
    val verificationShelfInfo = shipment.shelfInfo ?: return
    when {
      // Finishing early, such as 1 of 3 parcels verified, needs confirmation. When all shelf
      // entries are verified, delivery completes directly.
      verifiedParcels.size != verificationShelfInfo.size -> {
        confirmExit()
      }
      else -> {
        completeMultiParcelsDelivery()
      }
    }
  }

  private suspend fun confirmExit() {
    try {
      val shipment = state.shipment
      val isMultiCodeShipmentType = shipment?.type == Shipment.Type.MULTI_CODE
      val message = try {
        postLoadingState(true)
        // The wording depends on progress. With some parcels verified, the text is for a
        // MULTI_CODE or a multi-place shipment that isn't finished. With none verified, it is the
        // exit-without-scanning text.
        val messageCode = when {
          state.verifiedParcels.isNotEmpty() -> {
            if (isMultiCodeShipmentType) {
              ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED
            } else {
              ShipmentMessageCode.PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED
            }
          }
          else -> {
            ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT
          }
        }
        // A null message throws here, and the outer catch reports it through `postError`, so no
        // dialog appears.
        fivePostRepository.getShipmentMessage(messageCode)!!
      } finally {
        postLoadingState(false)
      }
      postUiMessage(
        UiMessage.ConfirmationDialog(
          message = message,
          positiveButtonText = resourceDelegate.getString(
            if (isMultiCodeShipmentType) {
              R.string.five_post_shipment_finish_delivery
            } else {
              R.string.five_post_shipment_cancel_delivery
            }
          ),
          positiveButtonCallback = { postEvent(FivePostShipmentUIEvent.BackButtonPressed(true)) },
          negativeButtonText = resourceDelegate.getString(
            R.string.cancel
          ),
        )
      )
    } catch (e: Exception) {
      postError(e)
    }
  }

  private suspend fun completeMultiParcelsDelivery() {
    try {
      try {
        postLoadingState(true)
        // Completing the whole session sends only the session id, with no barcode or announcement
        // id.
        fivePostRepository.confirmShipment(
          barcode = null,
          announcementId = null,
          sessionId = state.shipment?.sessionId,
        )
        postUiMessage(
          UiMessage.SimpleDialog(
            title = resourceDelegate.getString(R.string.successfully),
            message = fivePostRepository
              .getShipmentMessage(ShipmentMessageCode.PICKUP_FINISHED)
              ?: "",
            action = {
              postRouteEvent(FivePostShipmentRouteEvent.Back)
            },
            dismissListener = {
              postRouteEvent(FivePostShipmentRouteEvent.Back)
            },
          )
        )
      } finally {
        postLoadingState(false)
      }
    } catch (e: FivePostException.Expected.ShipmentConfirmCriticalError) {
      postUiMessage(
        UiMessage.SimpleDialog(
          message = e.message,
          action = {
            postRouteEvent(FivePostShipmentRouteEvent.Back)
          },
          dismissListener = {
            postRouteEvent(FivePostShipmentRouteEvent.Back)
          },
        )
      )
    } catch (e: Exception) {
      postError(e)
    }
  }
}
