/*
 * Runs a screen where the stamps of one alcohol box are scanned and counted. Construction routes
 * hardware scanner events into scan intents and posts Init with the starting ids and stamp. Init
 * stores those ids, adds the starting stamp locally without validation, and subscribes to the box
 * item, whose emissions redraw the counter. Scanned stamps are classified, checked against double
 * counting and stored locally. Once the success count reaches the required count, the stamps are
 * sent, the local copies cleared, the positions reloaded, and the screen routes onward, with the
 * state's loading flag raised during each such step.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_double_count_stamp_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__invalid_barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_alcohol_position
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__warning
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_scan_stamp_error_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_alcohol_stamp_of_box

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.AlcoholBoxAcceptanceComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.AlcoholBoxAcceptanceComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.model.UiAlcoholBox
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.CheckStatus
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.model.UiAlcoholBoxWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholBoxAcceptance.AlcoholBox
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.AddAlcoholBoxStampListUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.ClearAlcoholBoxStampsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.GetAlcoholBoxBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.LoadAlcoholBoxPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.LoadAlcoholBoxScanningTaskUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.LocalAddAlcoholBoxStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.SubscribeAlcoholBoxItemUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.ValidateAlcoholBoxStampUseCase

/**
 * Holds all mutable state on the component itself: the ids set by Init, the latest box and the
 * flag that stops repeated sending.
 */
internal class DefaultAlcoholBoxAcceptanceComponent(
  componentContext: ComponentContext,
  arrivalIdInit: Long,
  positionIdInit: String,
  boxIdInit: Long,
  stampInit: String,
  onRoute: (AlcoholBoxAcceptanceComponent.Route) -> Unit
) : AlcoholBoxAcceptanceComponent,
  DefaultScreenMviComponent<AlcoholBoxAcceptanceComponent.Intent, AlcoholBoxAcceptanceComponent.State, AlcoholBoxAcceptanceComponent.Effect, AlcoholBoxAcceptanceComponent.Route>(
    componentContext,
    AlcoholBoxAcceptanceComponent.State(),
    onRoute
  ) {

  private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

  init {
    // Records telemetry for this screen's lifecycle, keyed by the runtime class.
    screenTelemetry.observeScreenLifecycle(componentContext = componentContext, screenClass = this::class)
  }

  /**
   * Each use case is resolved lazily from the scope under a synchronized lazy, so concurrent first
   * access still yields a single instance per property.
   */
  private val subscribeAlcoholBoxItemUseCase: SubscribeAlcoholBoxItemUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  private val getAlcoholBoxBarcodeTypeUseCase: GetAlcoholBoxBarcodeTypeUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  private val addAlcoholBoxStampListUseCase: AddAlcoholBoxStampListUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  private val clearAlcoholBoxStampsUseCase: ClearAlcoholBoxStampsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  private val loadAlcoholBoxPositionsUseCase: LoadAlcoholBoxPositionsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  private val loadAlcoholBoxScanningTaskUseCase: LoadAlcoholBoxScanningTaskUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  private val validateAlcoholBoxStampUseCase: ValidateAlcoholBoxStampUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  private val localAddAlcoholBoxStampUseCase: LocalAddAlcoholBoxStampUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  /**
   * The child context key must stay unique among this component's children.
   */
  private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

  private val logger = Logger.withTag(this::class.simpleName.orEmpty())

  /**
   * These placeholders stand until Init overwrites them, and every later use case call depends on
   * the values Init sets.
   */
  private var arrivalId = 0.toLong()
  private var itemId = "—"
  private var boxId = 0.toLong()

  private var stamp: String = "—"
  /**
   * When true, new emissions still refresh the box data but neither redraw nor trigger another
   * send. It is set when the box fills and cleared only on the package acceptance route.
   */
  private var ignoreUpdateUiState = false

  /**
   * Holds the latest item emitted by the subscription; set by its first emission.
   */
  private lateinit var alcoholBoxData: AlcoholBox

  init {
    launch {
      // Collection runs only while the lifecycle is active and restarts each time it becomes
      // active again, so scans arriving while the screen is inactive are not handled.
      repeatOnLifecycle {
        scanHardwareComponent.outcomingEvents.collect {
          handleScanHardwareComponentOutcomingEvent(it)
        }
      }
    }
    // Init is posted after the hardware collector is launched, carrying the constructor's ids and
    // stamp.
    postIntent(Intent.Init(arrivalIdInit, positionIdInit, boxIdInit, stampInit))
  }

  override fun handleIntent(intent: Intent) {
    when (intent) {
      is Intent.ScanResult -> handleScanResult(barcode = intent.barcode)
      is Intent.Init -> handleInit(intent.arrivalId, intent.itemId, intent.boxId, intent.stamp)
      is Intent.OpenScan -> handleOpenScan()
      Intent.BackClick -> handleBackEvent()
    }
  }

  private fun handleInit(arrivalId: Long, itemId: String, boxId: Long, stamp: String) {
    this.arrivalId = arrivalId
    this.itemId = itemId
    this.boxId = boxId
    this.stamp = stamp

    launch {
      // Null emissions are dropped, so the box data is only assigned from a real item, and
      // addStamps reads that value later.
      subscribeAlcoholBoxItemUseCase.invoke(itemId).filterNotNull().collect { box ->
        alcoholBoxData = box
        if (!ignoreUpdateUiState) update(box)
        // A full box sends its stamps once
        if (!ignoreUpdateUiState && box.requireCount == box.successCount) {
          // The flag is set before the send so the emissions caused by clearing and reloading
          // cannot start a second send. For example, with 6 of 6 counted the first emission sends,
          // and a second 6 of 6 emission is ignored.
          ignoreUpdateUiState = true
          addStamps()
        }
      }
    }

    // The stamp the screen opened with is stored without the double count check.
    initLocalAddStamp(stamp)
  }

  private fun handleOpenScan() {
    launch {
      // The three scan screen texts are loaded with suspend getString before the route is built,
      // so routing happens inside a coroutine.
      route(
        Route.OpenScan(
          getString(Res.string.features_acceptance__scan_alcohol_position),
          getString(Res.string.features_acceptance__enter_barcode_manually),
          getString(Res.string.features_acceptance__invalid_barcode),
        )
      )
    }
  }

  /**
   * An alcohol stamp is validated and kept locally; any other barcode type gets the stamp error
   * message. A retry runs this classification again for the same barcode.
   */
  private fun handleScanResult(barcode: UiBarcode) {
    launchWithErrorLoading(
      showConfig = ShowErrorConfig.SnackbarRetry(
        onRetryClick = { handleScanResult(barcode) }
      ),
      block = {
        when (getAlcoholBoxBarcodeTypeUseCase(barcode.value)) {
          GKBarcodeType.ALCOHOL_STAMP -> localAddStamp(barcode.value)
          else -> launch {
            postMessage(SnackbarMessage(getString(Res.string.features_acceptance__alcohol_scan_stamp_error_message)))
          }
        }
      }
    )
  }

  private fun handleBackEvent() {
    route(Route.BackClick)
  }

  private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
    when (event) {
      is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
        // A hardware scan is turned into the same ScanResult intent the scan screen produces, with
        // its format mapped to the UI type.
        postIntent(Intent.ScanResult(UiBarcode(event.barcode.value, event.barcode.format.mapUiBarcodeFormat(), false)))
      }

      else -> {}
    }
  }

  private fun initLocalAddStamp(stamp: String) {
    launchWithErrorLoading(
      showConfig = ShowErrorConfig.SnackbarRetry(
        onRetryClick = { initLocalAddStamp(stamp) }
      ),
      block = {
        localAddStamp(stamp = stamp, isValidateRequired = false)
      }
    )
  }

  /**
   * With validation, the stamp is checked against arrival, item and box and stored only if the
   * check passes; without it, the stamp is stored directly under the item.
   */
  private suspend fun localAddStamp(stamp: String, isValidateRequired: Boolean = true) {
    if (isValidateRequired) {
      if (validateAlcoholBoxStampUseCase(arrivalId, itemId, stamp, boxId)) {
        localAddAlcoholBoxStampUseCase(itemId, stamp)
      } else {
        // A rejected stamp only shows a titled warning, and since nothing is thrown the caller's
        // retry is not offered.
        launch {
          postMessage(SnackbarMessage(getString(Res.string.features_acceptance__alcohol_double_count_stamp_message), getString(Res.string.features_acceptance__warning)))
        }
      }
    } else {
      localAddAlcoholBoxStampUseCase(itemId, stamp)
    }
  }

  /**
   * The box's stamps are sent, the local ones cleared and the positions reloaded; an unchecked real
   * box with a PLU then opens its package acceptance, any other box goes back. A retry repeats all.
   */
  private fun addStamps() {
    launchWithErrorLoading(
      showConfig = ShowErrorConfig.SnackbarRetry(
        onRetryClick = { addStamps() }
      ),
      block = {
        withContext(Dispatchers.IO) {
          addAlcoholBoxStampListUseCase(arrivalId, itemId, boxId, alcoholBoxData.stamps)
          clearAlcoholBoxStampsUseCase(itemId)
          loadAlcoholBoxPositionsUseCase(arrivalId)
        }
        val box = alcoholBoxData
        if (!box.isBoxVirtual && CheckStatus.of(box.checkStatus) == CheckStatus.NOT_CHECKED && box.pluInBox != null) {
          loadAlcoholBoxScanningTaskUseCase(arrivalId, itemId, boxId)
          route(Route.OpenAlcoholPackageAcceptance(arrivalId, itemId, boxId))
          // Clearing the flag after routing lets emissions redraw again and permits another send
          // while this component stays alive.
          ignoreUpdateUiState = false
        } else {
          route(Route.BackClick)
        }
      }
    )
  }

  /**
   * runBlocking blocks the calling thread until the banner text is read.
   */
  fun update(box: AlcoholBox) {
    // For example, a box with 3 of 6 stamps shows successCount 3 and requireCount 6, along with
    // its name and PLU, under the scan banner text.
    updateState {
      it.copy(
        wrapper = UiAlcoholBoxWrapper(
          message = runBlocking { getString(Res.string.features_acceptance__scan_alcohol_stamp_of_box) },
          alcoholBox = UiAlcoholBox(
            name = box.name,
            plu = box.plu,
            successCount = box.successCount,
            requireCount = box.requireCount
          )
        )
      )
    }
  }

  override fun onCoroutineException(throwable: Throwable) {
    // Base handling runs first, and the exception is then logged at debug level under this class's
    // tag.
    super.onCoroutineException(throwable)
    logger.d("Coroutine exception", throwable)
  }

  /**
   * Loading is shown before the block and hidden in finally, so a failure or cancellation still
   * clears it. Errors are then handled by launchWithError with the given config and callback, and
   * this component serves as the scope.
   */
  internal inline fun <T> CoroutineScope.launchWithErrorLoading(
    showConfig: ShowErrorConfig,
    crossinline onError: (Throwable) -> Unit = {},
    crossinline block: suspend CoroutineScope.() -> T
  ): Job {
    return launchWithError(scope = this, showConfig = showConfig, onError = onError) {
      showLoading()
      try {
        block()
      } finally {
        hideLoading()
      }
    }
  }

  /**
   * This is the synchronous counterpart for a non-suspending block, and it also hides the loading
   * state on exceptions.
   */
  internal fun withLoading(block: () -> Unit) {
    try {
      showLoading()
      block()
    } finally {
      hideLoading()
    }
  }

  /**
   * Both functions change only isLoading and keep the rest of the state as it is.
   */
  internal fun showLoading() = updateState { it.copy(isLoading = true) }
  internal fun hideLoading() = updateState { it.copy(isLoading = false) }
}
