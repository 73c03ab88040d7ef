/*
 * Drives one external-incoming position's screen of excise-stamped alcohol sets, turning intents
 * into use-case calls and state updates. Each lifecycle start posts a refresh that reloads the
 * position by PLU and then its sorted alcohol sets. Barcodes detected by the child scan-hardware
 * component become Scan intents, which add a stamp and refresh again. Clearing stamps goes through
 * a confirmation dialog that re-posts the same intent with force set. The refresh, clear and scan
 * handlers share one isLoading flag and one error path: log, honour cancellation, pass exceptions
 * to onException.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_marks_deleted
import brilerel.features.incomings.presentation.generated.resources.incomings_external_alcohol_set_remove_confirm

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet
import ru.x5.aura.mgk.features.incomings.domain.model.exception.InspectionExciseStampParseFail
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddReceiptExciseAlcoholPositionStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearPositionExciseAlcoholStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetInspectionsPalletAlcoholSetUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ExternalIncomingsPositionInfoAlcoholSetAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.ExternalIncomingsPositionInfoAlcoholSetComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.ExternalIncomingsPositionInfoAlcoholSetComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.ExternalIncomingsPositionInfoAlcoholSetComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.ExternalIncomingsPositionInfoAlcoholSetComponent.State
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.order
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * State starts from the caller's position and receipt id; later refreshes replace the position and
 * add the alcohol sets.
 */
class DefaultExternalIncomingsPositionInfoAlcoholSetComponent(
  componentContext: ComponentContext,
  onRoute: (Route) -> Unit,
  incomingId: Long,
  initialPosition: IncomingsPalletPosition,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
  componentContext = componentContext,
  initialState = State(
    receiptId = incomingId,
    position = initialPosition,
  ),
  onRoute = onRoute,
), ExternalIncomingsPositionInfoAlcoholSetComponent {

  companion object {
    /**
     * Quantity passed to the plural resource, so the success text always uses the form for one
     * position.
     */
    private const val SINGLE_POSITION_COUNT = 1
    /**
     * Fixed child-context key; Decompose needs child keys to be unique and stable within this
     * component.
     */
    private const val KEY_SCAN_HARDWARE = "scanHardware"
  }

  private val clearPositionExciseAlcoholStampUseCase: ClearPositionExciseAlcoholStampUseCase by scope.inject()
  private val getExternalPalletPositionListUseCase: GetExternalPalletPositionListUseCase by scope.inject()
  private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()
  private val addReceiptExciseAlcoholPositionStampUseCase: AddReceiptExciseAlcoholPositionStampUseCase by scope.inject()
  private val getInspectionsPalletAlcoholSetUseCase: GetInspectionsPalletAlcoholSetUseCase by scope.inject()
  private val analytics: ExternalIncomingsPositionInfoAlcoholSetAnalytics by scope.inject()

  /**
   * Created in the constructor so its child context is registered while the parent context is
   * being set up.
   */
  internal val scanHardwareComponent: DefaultScanHardwareComponent =
    DefaultScanHardwareComponent(
      childContext(
        key = KEY_SCAN_HARDWARE,
      ),
    )

  init {
    setupLifecycleAnalyticEvents(analytics)

    // With isOneTime = false this runs on every start, so returning to the screen reloads the
    // position and sets.
    lifecycle.doOnStart(isOneTime = false) {
      postIntent(Intent.RequestUpdatePosition)
    }

    launch {
      // Collection is cancelled when the lifecycle leaves the active state and restarted when it
      // returns, so barcodes are only handled while the screen is active.
      repeatOnLifecycle {
        scanHardwareComponent.outcomingEvents.collect { event -> onScanHardwareEvent(event) }
      }
    }
  }

  override fun handleIntent(intent: Intent) {
    when (intent) {
      is Intent.BackClick -> handleBackClick()
      is Intent.RequestUpdatePosition -> {
        // Analytics is logged synchronously, before the coroutine starts, so the event is recorded
        // even if loading later fails.
        analytics.requestUpdatePosition()
        launch { handleRequestUpdatePosition() }
      }
      is Intent.ClearPositionStamps -> {
        analytics.clearPositionStamps()
        launch {
          handleClearPositionStamps(
            force = intent.force
          )
        }
      }
      is Intent.ScanClick -> handleScanClick()
      is Intent.Scan -> {
        // No analytics call is made for scans here, unlike the refresh and clear intents.
        launch {
          handleScan(
            barcode = intent.barcode
          )
        }
      }
    }
  }

  private fun handleBackClick() = route(Route.Back)

  /**
   * Only DetectedBarcode is forwarded, as a Scan intent with the barcode's string value; every
   * other outgoing event is ignored.
   */
  internal fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
    when (event) {
      is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
        postIntent(Intent.Scan(event.barcode.value))
      }

      else -> {}
    }
  }

  /**
   * The position is refreshed before the alcohol sets because the sets are loaded by the position
   * id read from state.
   */
  private suspend fun handleRequestUpdatePosition() {
    try {
      showLoading()

      updateExternalIncomingsPositionsInternal()
      updateInspectionsPalletAlcoholSetInternal()
    } catch (e: Throwable) {
      Logger.e("", e)

      // ensureActive rethrows only if this coroutine itself was cancelled; a CancellationException
      // from elsewhere falls through and, being an Exception, also reaches onException.
      if (e is CancellationException) {
        coroutineContext.ensureActive()
      }

      // Throwables that are not Exceptions, such as Errors, are only logged and then swallowed.
      if (e is Exception) {
        onException(e)
      }
    }

    // Runs after both success and handled failure, but is skipped when ensureActive rethrows.
    hideLoading()
  }

  /**
   * The position is matched by PLU rather than id; the first match wins. If the list has no entry
   * with the current PLU, for example PLU 123 is absent, the current position is kept unchanged.
   */
  private suspend fun updateExternalIncomingsPositionsInternal() {
    val externalPositions = getExternalIncomingsPositionsInternal()
    val currentPosition: IncomingsPalletPosition =
      this@DefaultExternalIncomingsPositionInfoAlcoholSetComponent.state.value.position

    val updatedPosition: IncomingsPalletPosition =
      externalPositions.find { pos -> pos.plu == currentPosition.plu }
        ?: currentPosition

    updateState { oldState -> oldState.copy(position = updatedPosition) }
  }

  private suspend fun updateInspectionsPalletAlcoholSetInternal() {
    // Both ids are read after the position update, so palletId is the id of the freshly matched
    // position.
    val receiptId: Long = this@DefaultExternalIncomingsPositionInfoAlcoholSetComponent.state.value.receiptId
    val palletId: String = this@DefaultExternalIncomingsPositionInfoAlcoholSetComponent.state.value.position.id

    val palletAlcoholSetList: List<InspectionsPalletPositionAlcoholSet> =
      getInspectionsPalletAlcoholSetUseCase(
        incomingId = receiptId,
        positionId = palletId,
      )

    // Fixed to DEFAULT, which selects the descending branch below; the same value is also passed
    // to OrderComparator.
    val orderType: OrderType = OrderType.DEFAULT

    // Сортируем наборы по порядку их статуса
    val sorter: Comparator<InspectionsPalletPositionAlcoholSet> = if (orderType == OrderType.ASC) {
      // With OrderType.DEFAULT the check fails, so sets end up in descending order of
      // the status order.
      compareBy { it.status.order }
    } else {
      // For statuses whose order values are 1, 3 and 2, this comparator ranks them 3, 2, 1.
      compareByDescending { it.status.order }
    }

    val updatedAlcoholSetList: List<InspectionsPalletPositionAlcoholSet> = palletAlcoholSetList
      .sortedWith(OrderComparator(sorter, orderType))

    updateState { oldState -> oldState.copy(alcoholSets = updatedAlcoholSetList) }
  }

  private suspend fun getExternalIncomingsPositionsInternal(): List<IncomingsPalletPosition> =
    getExternalPalletPositionListUseCase(state.value.receiptId)

  /**
   * The same handler serves both the dialog request (force = false) and the confirmed clear (force
   * = true).
   */
  private suspend fun handleClearPositionStamps(force: Boolean) {
    try {
      showLoading()

      val positionState = this@DefaultExternalIncomingsPositionInfoAlcoholSetComponent.state
        .value
        .position
        .egaisState
      // Проверяем, не заблокированы ли действия с позицией
      positionState.checkBlock()

      if (force.not()) {
        // The dialog is launched asynchronously, so loading is hidden right away while the dialog
        // stays open.
        showClearConfirmDialog()
      } else {
        clearPositionExciseAlcoholStampUseCase(
          incomingId = this@DefaultExternalIncomingsPositionInfoAlcoholSetComponent.state
            .value
            .receiptId,
          positionId = this@DefaultExternalIncomingsPositionInfoAlcoholSetComponent.state
            .value
            .position
            .id,
        )

        // The snackbar and refresh run only after the clear use case returns without throwing.
        showSuccessClearMessage()

        postIntent(Intent.RequestUpdatePosition)
      }
    } catch (e: Throwable) {
      Logger.e("", e)

      if (e is CancellationException) {
        coroutineContext.ensureActive()
      }

      if (e is Exception) {
        onException(e)
      }
    }

    hideLoading()
  }

  private fun showLoading() {
    updateState { oldState -> oldState.copy(isLoading = true) }
  }

  private fun hideLoading() {
    updateState { oldState -> oldState.copy(isLoading = false) }
  }

  private fun handleScanClick() = route(Route.Scan)

  private suspend fun handleScan(
    barcode: String,
  ) {
    try {
      showLoading()

      resolveBarcodeUseCase(barcode)
      val resolvedBarcode: TypedBarcode = resolveBarcodeUseCase(barcode)

      // Проверяем тип отсканированного штрихкода
      if (resolvedBarcode.type != BarcodeType.ALCOHOL_STAMP) {
        throw InspectionExciseStampParseFail()
      }

      val positionState = this@DefaultExternalIncomingsPositionInfoAlcoholSetComponent.state
        .value
        .position
        .egaisState
      // Проверяем, не заблокированы ли действия с позицией
      positionState.checkBlock()

      // The raw scanned string is stored as the stamp, not a value taken from resolvedBarcode.
      addReceiptExciseAlcoholPositionStampUseCase(
        incomingId = this@DefaultExternalIncomingsPositionInfoAlcoholSetComponent.state
          .value
          .receiptId,
        positionId = this@DefaultExternalIncomingsPositionInfoAlcoholSetComponent.state
          .value
          .position
          .id,
        exciseStamp = barcode,
      )

      // A new intent is posted rather than refreshing inline, so the refresh gets its own
      // coroutine, loading flag cycle and error handling.
      postIntent(Intent.RequestUpdatePosition)
    } catch (e: Throwable) {
      Logger.e("", e)

      if (e is CancellationException) {
        coroutineContext.ensureActive()
      }

      if (e is Exception) {
        onException(e)
      }
    }

    hideLoading()
  }

  // Показываем диалог подтверждения действия удаления марок
  private fun showClearConfirmDialog() {
    // Launched because getString is a suspend call and this function is called from non-suspending
    // branches.
    launch {
      val message: String = getString(Res.string.incomings_external_alcohol_set_remove_confirm)

      showConfirmationDialog(
        message = message,
        onConfirm = {
          postIntent(Intent.ClearPositionStamps(force = true))
        },
      )
    }
  }

  private fun showSuccessClearMessage() {
    // Launched for the suspending plural-string lookup, so the snackbar can appear after the
    // refresh has been posted.
    launch {
      val message: String = getPluralString(
        resource = Res.plurals.incomings_external_alcohol_set_marks_deleted,
        quantity = SINGLE_POSITION_COUNT,
      )

      showInfoSnackbar(
        message = message,
      )
    }
  }
}
