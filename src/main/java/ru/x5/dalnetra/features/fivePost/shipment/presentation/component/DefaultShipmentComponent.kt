/*
 * Runs a pickup screen flow as an MVI component. Intents from the UI, the scanner child and system
 * Back all pass through handleIntent, which updates State, routes, or launches suspend handlers
 * that call the injected use cases. A shipment is first loaded from an SMS or QR code. If it
 * carries verification data, the user must accept the age check or report an underage recipient
 * before parcel barcodes can be scanned. Barcodes are then confirmed one at a time or, in the
 * multiple-parcels view, collected into verifiedParcels until every shelf entry is covered.
 * Dialogs are one-shot State.dialog signals, tracked in shownDialog after display, and the scanner
 * is stopped while a dialog child exists.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.shipment.domain.mapper.ShipmentMapper
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.Shipment
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentConfirmCriticalError
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentInfo
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.ConfirmShipmentUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetShipmentInfoExcludeCargoesUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetShipmentInfoUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetStoreNumberUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.ValidateShipmentUseCase
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent.Intent
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent.Route
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent.ShipmentDialog
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent.State
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent.State.VerificationStatus
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

internal class DefaultShipmentComponent(
  componentContext: ComponentContext,
  onRoute: (Route) -> Unit
) : BaseFivePostMviComponent<Intent, State, UiEffect, Route>(componentContext, State(), onRoute), UnaMigrationShipmentComponent {

  /**
   * When true, scanner results are treated as parcel barcodes rather than SMS/QR codes. It is set
   * only once the shipment is Verified and the user asks to scan a barcode, and it is cleared
   * whenever the flow returns to Route.ScanQrOrSms.
   */
  private var awaitingShipmentBarcode: Boolean = false

  /**
   * The dialog the UI last reported as shown. It outlives the one-shot State.dialog signal, so
   * system Back can still name the open dialog in Intent.DialogDismissed; it is cleared by every
   * dismissal or primary click.
   */
  private var shownDialog: ShipmentDialog? = null

  private val getShipmentInfoUseCase: GetShipmentInfoUseCase by scope.inject()
  private val getShipmentInfoExcludeCargoesUseCase: GetShipmentInfoExcludeCargoesUseCase by scope.inject()
  private val validateShipmentUseCase: ValidateShipmentUseCase by scope.inject()
  private val confirmShipmentUseCase: ConfirmShipmentUseCase by scope.inject()
  private val getShipmentMessageUseCase: GetShipmentMessageUseCase by scope.inject()
  private val getStoreNumberUseCase: GetStoreNumberUseCase by scope.inject()

  /**
   * The scanner child lives in its own child context under KEY_SCAN_HARDWARE. Its events are
   * collected in init, and it is started or stopped there according to dialog presence.
   */
  internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

  override fun handleIntent(intent: Intent) {
    when (intent) {
      // Init resets barcode mode and opens the SMS/QR scan screen; init posts it only on the first
      // start.
      Intent.Init -> {
        awaitingShipmentBarcode = false
        route(Route.ScanQrOrSms)
      }

      is Intent.BackButtonPressed -> launch { handleBackButtonPressed(intent) }
      is Intent.SmsOrQRCodeEntered -> launchWithLoading { handleSmsOrQRCodeEntered(intent.code) }

      // These intents only read and update state, so they run synchronously; network-backed
      // handlers go through launchWithLoading so isLoading stays raised while they run.
      Intent.AgeAccepted -> handleAgeAccepted()
      Intent.RecipientUnderage -> handleRecipientUnderage()
      Intent.VerifyShipmentCanceled -> resetVerificationAndScanAgain()
      Intent.UserWantToEnterShipmentBarcode -> handleUserWantToEnterShipmentBarcode()
      is Intent.ShipmentBarcodeEntered -> launchWithLoading { handleShipmentBarcodeEntered(intent.barcode) }

      Intent.MultipleParcelsButtonPressed -> launch { handleMultipleParcelsButtonPressed() }

      Intent.ScanCancelled -> handleScanCancelled()

      is Intent.ScannerResult -> {
        // A scanner result is routed by the current mode. In barcode mode a null code is ignored.
        // Otherwise the code, even when null, goes to the SMS/QR handler, where null routes Back.
        if (awaitingShipmentBarcode) {
          val barcode = intent.code ?: return
          launchWithLoading { handleShipmentBarcodeEntered(barcode) }
        } else {
          launchWithLoading { handleSmsOrQRCodeEntered(intent.code) }
        }
      }

      is Intent.DialogShown -> handleDialogShown(intent.dialog)
      is Intent.DialogPrimaryClicked -> handleDialogPrimaryClicked(intent.dialog)
      is Intent.DialogDismissed -> handleDialogDismissed(intent.dialog)
    }
  }

  override fun onException(exception: Exception) {
    // Cancellation is not reported as an error; any other exception goes to the shared error
    // handler.
    if (exception is CancellationException) return
    handleFivePostError(exception)
  }

  /**
   * Отмена сканирования SMS/QR, пока отправление не загружено и штрихкод не ожидается, — уходим
   * из flow.
   */
  private fun handleScanCancelled() {
    if (!awaitingShipmentBarcode && state.value.shipment == null) {
      route(Route.Back)
    }
  }

  /**
   * Поток признака «открыт ли сейчас диалог» по состоянию [dialogSlot].
   */
  internal fun dialogChildPresenceFlow(): Flow<Boolean> = callbackFlow {
    // Each slot change sends whether a child is present. The subscription is cancelled when
    // collection stops, which happens on every lifecycle restart of the collector in init.
    val cancellation = dialogSlot.subscribe { slot -> trySend(slot.child != null) }
    awaitClose { cancellation.cancel() }
  }

  private fun handleSystemBack() {
    // Priority order: a pending verification is cancelled first, then an open dialog is closed,
    // and only otherwise does Back reach the screen logic.
    if (state.value.verificationStatus is VerificationStatus.NeedToVerify) {
      postIntent(Intent.VerifyShipmentCanceled)
    } else if (dialogSlot.value.child != null) {
      // Back при открытом диалоге только закрывает диалог и передаёт его в [Intent.DialogDismissed].
      val dialog = shownDialog
      // shownDialog is read before it is cleared so the dismissal intent can still name the
      // dialog; when it is null, nothing is posted.
      hideDialog()
      shownDialog = null
      dialog?.let { postIntent(Intent.DialogDismissed(it)) }
    } else {
      postIntent(Intent.BackButtonPressed())
    }
  }

  private suspend fun handleBackButtonPressed(intent: Intent.BackButtonPressed) {
    // Outside the multiple-parcels view, Back leaves at once. Inside it, the first press asks for
    // confirmation. The confirmed press, posted by the ConfirmExit primary button, leaves unless
    // the shipment is MULTI_CODE with at least one verified parcel; in that case the delivery is
    // completed with what was scanned.
    if (!state.value.isMultipleParcelsView) {
      route(Route.Back)
      return
    }

    if (!intent.confirmed) {
      confirmExit()
    } else {
      if (state.value.shipment?.type != Shipment.Type.MULTI_CODE) {
        route(Route.Back)
        return
      }

      if (state.value.verifiedParcels.isEmpty()) {
        route(Route.Back)
        return
      }

      completeMultiParcelsDelivery()
    }
  }

  private suspend fun handleSmsOrQRCodeEntered(code: String?) {
    // A null code, such as an empty scanner result, leaves the flow instead of querying.
    if (code == null) {
      route(Route.Back)
      return
    }

    try {
      // The shipment is applied before the store number is fetched, so a failure in the store
      // lookup still leaves the loaded shipment in state.
      applyShipmentInfo(getShipmentInfoUseCase(code))
      val storeNumber = getStoreNumberUseCase()
      updateState { it.copy(storeNumber = storeNumber) }
    } catch (throwable: Throwable) {
      Logger.e("", throwable)
      if (throwable is CancellationException) {
        // ensureActive rethrows only if this coroutine itself is cancelled; a
        // CancellationException thrown while the job is still active falls through to the error
        // handler.
        currentCoroutineContext().ensureActive()
      }

      // Retry returns to SMS/QR scanning. Business errors become a BusinessError dialog carrying
      // either a message text or a string resource.
      handleFivePostError(
        exception = throwable.asHandledException(),
        retry = {
          awaitingShipmentBarcode = false
          route(Route.ScanQrOrSms)
        },
        showBusinessError = { message, messageResId ->
          updateState {
            it.copy(
              dialog = ShipmentDialog.BusinessError(
                message = message,
                staticMessageRes = messageResId
              )
            )
          }
        }
      )
    }
  }

  private fun handleUserWantToEnterShipmentBarcode() {
    // Barcode scanning is offered only once the shipment is Verified; otherwise the user is sent
    // back to the SMS/QR scan.
    if (state.value.verificationStatus is VerificationStatus.Verified) {
      awaitingShipmentBarcode = true
      route(Route.ScanShipmentBarcode)
    } else {
      awaitingShipmentBarcode = false
      route(Route.ScanQrOrSms)
    }
  }

  private fun handleAgeAccepted() {
    // Ignored unless a shipment is loaded and still awaits verification, so repeated or late taps
    // change nothing.
    if (state.value.shipment == null || state.value.verificationStatus !is VerificationStatus.NeedToVerify) {
      return
    }
    setShipmentVerified()
  }

  private fun handleRecipientUnderage() {
    val shipment = state.value.shipment ?: return

    if (state.value.verificationStatus !is VerificationStatus.NeedToVerify) {
      return
    }

    // For any type other than MULTI_CODE, an underage recipient ends this shipment and restarts
    // scanning.
    if (shipment.type != Shipment.Type.MULTI_CODE) {
      resetVerificationAndScanAgain()
      return
    }

    launchWithLoading {
      try {
        // For MULTI_CODE, the shipment is reloaded by session without cargoes, marked Verified and
        // shown with the exclude-cargoes warning.
        val shipmentWithoutCargoes = getShipmentInfoExcludeCargoesUseCase(shipment.sessionId)
        val warningMessage = getShipmentMessageUseCase(ShipmentMessageCode.WARNING_EXCLUDE_CARGOES)
        updateState {
          it.copy(
            verificationStatus = VerificationStatus.Verified,
            shipment = ShipmentMapper(shipmentWithoutCargoes),
            message = warningMessage
          )
        }
      } catch (throwable: Throwable) {
        Logger.e("", throwable)
        if (throwable is CancellationException) {
          currentCoroutineContext().ensureActive()
        }
        handleFivePostError(throwable.asHandledException())
      }
    }
  }

  /**
   * Clears everything tied to the current shipment, including any pending dialog signal, before
   * returning to the SMS/QR scan.
   */
  private fun resetVerificationAndScanAgain() {
    awaitingShipmentBarcode = false
    updateState {
      it.copy(
        verificationStatus = VerificationStatus.NotVerified,
        shipment = null,
        verifiedParcels = emptySet(),
        message = null,
        dialog = null
      )
    }
    route(Route.ScanQrOrSms)
  }

  private suspend fun handleShipmentBarcodeEntered(barcode: String) {
    val shipment = state.value.shipment
    // Without a verified shipment, the barcode is treated as an SMS/QR code, so a barcode read
    // early starts a shipment lookup.
    if (shipment == null || state.value.verificationStatus != VerificationStatus.Verified) {
      handleSmsOrQRCodeEntered(barcode)
      return
    }

    try {
      val validationInfo = validateShipmentUseCase(
        barcode = barcode,
        announcementId = shipment.announcementId,
        sessionId = shipment.sessionId
      )

      if (state.value.isMultipleParcelsView) {
        // Only shelf entries whose barcode appears in the validation result are added.
        // verifiedParcels is a set, so rescanning a parcel does not raise the count. For example,
        // with 3 shelf entries and 2 already verified, validating the third makes the size 3,
        // which completes the delivery.
        val parcelsToAdd = shipment.shelfInfo
          .filter { validationInfo.barcodes.contains(it.barcode) }

        updateState { it.copy(verifiedParcels = it.verifiedParcels + parcelsToAdd) }

        if (state.value.verifiedParcels.size == shipment.shelfInfo.size) {
          completeMultiParcelsDelivery()
        }
      } else {
        // In the single view, each barcode is validated and then confirmed at once. Success shows
        // a SingleConfirmed dialog carrying that barcode, and its buttons route Back.
        confirmShipmentUseCase(
          barcode = barcode,
          announcementId = shipment.announcementId,
          sessionId = shipment.sessionId
        )
        updateState {
          it.copy(
            dialog = ShipmentDialog.SingleConfirmed(barcode)
          )
        }
      }
    } catch (throwable: Throwable) {
      Logger.e("", throwable)
      if (throwable is CancellationException) {
        currentCoroutineContext().ensureActive()
      }

      handleFivePostError(
        exception = throwable.asHandledException(),
        showBusinessError = { message, messageResId ->
          updateState {
            it.copy(
              dialog = ShipmentDialog.BusinessError(
                message = message,
                staticMessageRes = messageResId
              )
            )
          }
        }
      )
    }
  }

  /**
   * With every shelf entry verified, the button completes delivery; with fewer, it asks to confirm
   * an early exit. Nothing happens without a shipment or shelf info.
   */
  private suspend fun handleMultipleParcelsButtonPressed() {
    val shipment = state.value.shipment ?: return
    val shelfInfo = shipment.shelfInfo ?: return

    if (state.value.verifiedParcels.size != shelfInfo.size) {
      confirmExit()
      return
    }

    completeMultiParcelsDelivery()
  }

  private suspend fun confirmExit() {
    try {
      val shipment = state.value.shipment
      val isMultiCode = shipment?.type == Shipment.Type.MULTI_CODE

      val confirmMessage = withLoading {
        // Some verified parcels on a MULTI_CODE shipment give the multicode-not-finished text.
        // Some verified parcels otherwise give the multiplace text. No verified parcels give the
        // not-scanned exit text.
        val messageCode = when {
          state.value.verifiedParcels.isNotEmpty() && isMultiCode ->
            ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED

          state.value.verifiedParcels.isNotEmpty() ->
            ShipmentMessageCode.PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED

          else ->
            ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT
        }
        getShipmentMessageUseCase(messageCode)
      }

      updateState {
        it.copy(
          dialog = ShipmentDialog.ConfirmExit(
            message = confirmMessage,
            isMultiCode = isMultiCode
          )
        )
      }
    } catch (throwable: Throwable) {
      Logger.e("", throwable)
      if (throwable is CancellationException) {
        currentCoroutineContext().ensureActive()
      }
      handleFivePostError(throwable.asHandledException())
    }
  }

  private suspend fun completeMultiParcelsDelivery() {
    try {
      withLoading {
        val shipment = state.value.shipment
        // Completion confirms by session only, with no barcode or announcement id.
        confirmShipmentUseCase(
          barcode = null,
          announcementId = null,
          sessionId = shipment?.sessionId
        )
        val successText = getShipmentMessageUseCase(ShipmentMessageCode.PICKUP_FINISHED)

        updateState {
          it.copy(
            dialog = ShipmentDialog.Completed(message = successText)
          )
        }
      }
    } catch (error: ShipmentConfirmCriticalError) { // должно пойти первее остальных, потому что наследник
      // A critical confirm error shows its own message in a CriticalError dialog, whose buttons
      // route Back.
      updateState {
        it.copy(
          dialog = ShipmentDialog.CriticalError(
            message = error.message
          )
        )
      }
    } catch (e: CancellationException) {
      // Rethrown so the generic Exception branch below does not report cancellation.
      throw e
    } catch (e: Exception) {
      // Business errors here also become CriticalError. The text is used, or else the resolved
      // resource; with neither, the lambda throws IllegalArgumentException.
      handleFivePostError(
        exception = e,
        showBusinessError = { message, messageResId ->
          val errorMessage = message
            ?: resolveFivePostErrorMessage(messageResId ?: throw IllegalArgumentException("Required value was null."))
          updateState {
            it.copy(
              dialog = ShipmentDialog.CriticalError(
                message = errorMessage
              )
            )
          }
        }
      )
    }
  }

  private fun applyShipmentInfo(info: ShipmentInfo) {
    val needToVerify = info.needToVerify
    // No verification data means the shipment is Verified at once; otherwise NeedToVerify holds
    // the data for the age check.
    val verificationStatus = when (needToVerify) {
      null -> VerificationStatus.Verified
      else -> VerificationStatus.NeedToVerify(
        verificationInfo = needToVerify
      )
    }
    updateState {
      it.copy(
        verificationStatus = verificationStatus,
        shipment = ShipmentMapper(info)
      )
    }
  }

  private fun setShipmentVerified() {
    updateState { it.copy(verificationStatus = VerificationStatus.Verified) }
  }

  /**
   * Списание однократного [State.dialog]-сигнала после показа диалога. Снимаем ТОЛЬКО если
   * [dialog] всё ещё текущий — чтобы поздний показ предыдущего диалога не затёр новый сигнал.
   */
  private fun handleDialogShown(dialog: ShipmentDialog) {
    shownDialog = dialog
    updateState { state ->
      if (state.dialog == dialog) state.copy(dialog = null) else state
    }
  }

  /**
   * Primary-действие диалога: завершающие диалоги уводят назад, подтверждение выхода
   * продолжает обработку Back.
   */
  private fun handleDialogPrimaryClicked(dialog: ShipmentDialog) {
    // Диалог закрыт действием — больше не считаем его показанным.
    shownDialog = null
    when (dialog) {
      is ShipmentDialog.SingleConfirmed,
      is ShipmentDialog.Completed,
      is ShipmentDialog.CriticalError -> route(Route.Back)

      is ShipmentDialog.BusinessError -> Unit

      // «Выйти» на подтверждении досрочного выхода → программный `BackButtonPressed(confirmed=true)`.
      is ShipmentDialog.ConfirmExit -> postIntent(Intent.BackButtonPressed(confirmed = true))
    }
  }

  /**
   * Закрытие диалога из UI или системным Back'ом (см. [handleSystemBack]). Завершающие диалоги
   * уводят назад, [ShipmentDialog.BusinessError] и [ShipmentDialog.ConfirmExit] просто закрываются.
   */
  private fun handleDialogDismissed(dialog: ShipmentDialog) {
    shownDialog = null
    when (dialog) {
      is ShipmentDialog.SingleConfirmed,
      is ShipmentDialog.Completed,
      is ShipmentDialog.CriticalError -> route(Route.Back)

      is ShipmentDialog.BusinessError,
      is ShipmentDialog.ConfirmExit -> Unit
    }
  }

  /**
   * isLoading is raised for the duration of the block and cleared in finally, so it drops on
   * success, failure or cancellation alike.
   */
  private suspend fun <T> withLoading(block: suspend () -> T): T {
    updateState { it.copy(isLoading = true) }
    return try {
      block()
    } finally {
      updateState { it.copy(isLoading = false) }
    }
  }

  private fun launchWithLoading(block: suspend () -> Unit) {
    launch { withLoading(block) }
  }

  internal fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
    // Scanner events are dropped while loading, so a barcode read during a request is not queued.
    // Detected barcodes always enter as ShipmentBarcodeEntered, which falls back to the SMS/QR
    // lookup when there is no verified shipment.
    if (state.value.isLoading) return
    when (event) {
      is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
        postIntent(Intent.ShipmentBarcodeEntered(event.barcode.value))
      }

      is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
        // Only Exception errors are reported; other throwables are ignored.
        val exception = event.exception
        when (exception) {
          is Exception -> onException(exception)
          else -> { }
        }
      }

      is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
      is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
    }
  }

  companion object {
    private const val KEY_SCAN_HARDWARE = "scanHardware"
  }

  init {
    // Back is always intercepted and resolved by handleSystemBack.
    registerBackHandler(true) { handleSystemBack() }

    // Init is posted on the first start only, not on later restarts.
    doOnStart(isOneTime = true) { postIntent(Intent.Init) }

    // События сканера обрабатываем, пока компонент активен; при открытом диалоге сканер стоит.
    launch { repeatOnLifecycle { scanHardwareComponent.outcomingEvents.collect { handleScanHardwareOutcomingEvent(it) } } }
    // Stopped while a dialog child exists and started otherwise; the presence flow emits on every
    // slot change, so start and stop can repeat.
    launch { repeatOnLifecycle { dialogChildPresenceFlow().collect { isDialogShown -> if (isDialogShown) scanHardwareComponent.stopScanner() else scanHardwareComponent.startScanner() } } }
  }
}
