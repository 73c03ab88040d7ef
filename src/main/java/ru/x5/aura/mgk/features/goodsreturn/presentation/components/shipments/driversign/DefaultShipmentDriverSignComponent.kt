/*
 * Drives the screen where a shipment is released by scanning the driver's signature barcode, or
 * without it after a confirmation. Scans from the UI and, on terminals only, from the hardware
 * scanner both become a `Scan` intent that goes through `handleIntent` into `release`. `release`
 * sets `isLoading`, calls the use case and hands the result to `handleReleaseSuccess`, or clears
 * the flag and passes the failure to `onException`, where `onGkException` maps known error codes
 * to dialogs. State holds the shipment, the loading flag and a countdown refreshed every second. A
 * print bottom sheet can be reopened, and it reports back through its own routes.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_incorrect_barcode
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_outdated_barcode
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_without_barcode_confirmation
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_print_success

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.hasErrorCode
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentWithMessages
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ReleaseShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.DefaultShipmentPrintComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.ShipmentPrintComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * Реализация компонента экрана подтверждения отгрузки с помощью подписи водителя.
 *
 * Сценарий экрана:
 * - пользователь сканирует штрихкод с подписи водителя;
 * - можно повторно открыть печать;
 * - отдельным действием доступен выпуск отгрузки без подписи.
 *
 * Компонент выполняет два контракта сканирования: обычный UI-scan events и
 * hardware-сканер терминалов.
 *
 * @param componentContext контекст дочернего компонента из Decompose
 * @param shipment текущее состояние отгрузки от родительского flow
 * @param showPrintSuccessOnOpen показывать ли snackbar сразу при открытии экрана
 * @param onRoute обработчик навигации из экрана наружу, в родительский flow
 */
internal class DefaultShipmentDriverSignComponent(
    componentContext: ComponentContext,
    shipment: Shipment,
    private val showPrintSuccessOnOpen: Boolean = false,
    onRoute: (ShipmentDriverSignComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    ShipmentDriverSignComponent.Intent,
    ShipmentDriverSignComponent.State,
    ShipmentDriverSignComponent.Effect,
    ShipmentDriverSignComponent.Route
>(
    componentContext = componentContext,
    initialState = ShipmentDriverSignComponent.State(shipment),
    onRoute = onRoute
),
    ShipmentDriverSignComponent {

    /**
     * Use case выпуска отгрузки.
     */
    private val releaseShipmentUseCase: ReleaseShipmentUseCase by scope.inject()

    /**
     * Информация об устройстве нужна для включения hardware-сканера только на терминале.
     */
    private val auraDevice: AuraDevice by inject()

    /**
     * Local-navigation нужна только для bottom sheet печати.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    // With a null serializer the slot is not saved, so an open print sheet is not restored after
    // recreation. With handleBackButton set, Back closes the sheet before it reaches the screen.
    override val bottomSheetSlot: Value<ChildSlot<*, ShipmentDriverSignComponent.BottomSheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = null,
            key = BOTTOM_SHEET_SLOT_KEY,
            handleBackButton = true,
        ) { config, childComponentContext ->
            when (config) {
                // The print child is built when the slot is activated, so it gets the shipment as
                // it is at that moment.
                BottomSheetConfig.Print -> ShipmentDriverSignComponent.BottomSheetChild.Print(
                    component = createPrintComponent(childComponentContext),
                )
            }
        }

    /**
     * Отдельный lifecycle нужен, чтобы включать и выключать hardware-сканер
     * строго вместе с экраном подписи.
     */
    private val scanHardwareLifecycle = LifecycleRegistry()

    // The child context uses its own lifecycle rather than the screen's. The scanner stays
    // inactive until observeHardwareScanner resumes it, and on non-terminal devices it is never
    // resumed.
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(
            key = KEY_SCAN_HARDWARE,
            lifecycle = scanHardwareLifecycle,
        ),
    )

    // The scanner is wired before the timer starts. Each coroutine launched here ends when the
    // component's scope is cancelled.
    init {
        observeHardwareScanner()

        // Раз в секунду пересчитывает оставшееся время ожидания подписи водителя.
        launch {
            // The state is updated before the first delay, so the countdown is correct at once and
            // then every 1000 ms after that.
            while (isActive) {
                updateState { state ->
                    state.copy(remainingSeconds = state.shipment.calculateWaitingDriverSignTimeoutInSec())
                }
                delay(TIMER_INTERVAL_MS)
            }
        }

        // The flag is read only once, at construction, so the snackbar appears at most once per
        // component instance.
        if (showPrintSuccessOnOpen) {
            launch {
                showInfoSnackbar(getString(Res.string.shipment_print_success))
            }
        }
    }

    /**
     * Обрабатывает пользовательские действия экрана и маршрутизацию в родительский flow.
     */
    override fun handleIntent(intent: ShipmentDriverSignComponent.Intent) {
        when (intent) {
            ShipmentDriverSignComponent.Intent.BackClick -> route(ShipmentDriverSignComponent.Route.Back)
            ShipmentDriverSignComponent.Intent.ScanClick -> route(ShipmentDriverSignComponent.Route.ShowScanner)
            ShipmentDriverSignComponent.Intent.RepeatPrintClick -> {
                // Activating the same configuration while the sheet is already open does not
                // create a second print component.
                bottomSheetNavigation.activate(BottomSheetConfig.Print)
            }
            ShipmentDriverSignComponent.Intent.ReleaseWithoutBarcodeClick -> requestReleaseWithoutBarcode()
            is ShipmentDriverSignComponent.Intent.Scan -> release(
                releaseType = Shipment.ShipmentReleaseType.WITH_DRIVER_SIGN,
                driverBarcode = intent.barcode.trim(),
            )
        }
    }

    /**
     * Подписывается на hardware-сканер и превращает события активного lifecycle
     * экрана в обычный `Scan` intent.
     */
    private fun observeHardwareScanner() {
        // On devices that are not terminals, no collector is started and the scanner lifecycle is
        // never moved past its initial state.
        if (!auraDevice.isTerminalDevice()) {
            return
        }

        launch {
            // Collection runs only while the screen is RESUMED. It is cancelled on pause and
            // restarted on the next resume, so scans made off-screen are not handled.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect(::handleHardwareEvent)
            }
        }

        // These hooks keep the scanner child's lifecycle in step with the screen's. As a result,
        // the hardware scanner is resumed and paused together with the signature screen.
        lifecycle.doOnResume { scanHardwareLifecycle.resume() }
        lifecycle.doOnPause { scanHardwareLifecycle.pause() }
    }

    /**
     * Нормализует события hardware-сканера к тому же сценарию подтверждения,
     * что и UI-сканер.
     */
    private fun handleHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Hardware scans are dropped while a release is running or any bottom sheet is open. This
        // stops a scan meant for the print flow from releasing the shipment.
        if (state.value.isLoading || bottomSheetSlot.value.child != null) {
            return
        }

        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Posting the barcode as an intent sends it through the same trim and blank check
                // that UI scans get.
                postIntent(ShipmentDriverSignComponent.Intent.Scan(event.barcode.value))
            }
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                (event.exception as? Exception)?.let(::onException)
            }
            else -> Unit
        }
    }

    /**
     * Показывает подтверждение перед выпуском отгрузки без штрихкода подписи водителя.
     */
    private fun requestReleaseWithoutBarcode() {
        // This check runs before the dialog appears. The loading state is checked again in
        // `release` when the user presses Yes.
        if (state.value.isLoading) {
            return
        }

        launch {
            showConfirmationDialog(
                message = getString(Res.string.shipment_driver_sign_without_barcode_confirmation),
                onYes = {
                    release(releaseType = Shipment.ShipmentReleaseType.WITHOUT_DRIVER_SIGN)
                },
            )
        }
    }

    /**
     * Выпускает отгрузку через use case и обрабатывает результат.
     */
    private fun release(
        releaseType: Shipment.ShipmentReleaseType,
        driverBarcode: String? = null,
    ) {
        // While a release is in progress, any repeat scan or confirmation is ignored, so at most
        // one use-case call runs at a time.
        if (state.value.isLoading) {
            return
        }

        // A barcode that is empty after trimming, such as "   ", is dropped with no message. A
        // release without a signature never needs a barcode.
        if (releaseType == Shipment.ShipmentReleaseType.WITH_DRIVER_SIGN && driverBarcode.isNullOrBlank()) {
            return
        }

        // The id is read before the coroutine starts, so the call uses the shipment shown when the
        // action happened.
        val shipmentId = state.value.shipment.id
        // The flag is set synchronously, before launch, so a second intent arriving right after
        // this one already sees isLoading as true.
        updateState { state -> state.copy(isLoading = true) }

        launch {
            val result = runCatching {
                releaseShipmentUseCase(
                    shipmentId = shipmentId,
                    releaseType = releaseType,
                    driverSign = driverBarcode,
                )
            }.onFailure { exception ->
                Logger.e(messageString = "", throwable = exception)
                // If this coroutine was itself cancelled, ensureActive rethrows, so the loading
                // flag is not reset and no error is shown. A cancellation that came from elsewhere
                // while the coroutine is still active falls through to the normal error path.
                if (exception is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }

            // On failure, `isLoading` is cleared first. Only `Exception` subtypes reach
            // onException, so other throwables are only logged.
            result
                .onSuccess(::handleReleaseSuccess)
                .exceptionOrNull()
                ?.let { exception ->
                    updateState { state -> state.copy(isLoading = false) }
                    (exception as? Exception)?.let { onException(it) }
                }
        }
    }

    /**
     * После обновления отгрузки либо уходит сразу в success-route, либо сначала показывает
     * warning-сообщения из ответа release.
     */
    private fun handleReleaseSuccess(result: ShipmentWithMessages) {
        // The returned shipment replaces the old one, which also changes the countdown the timer
        // computes from it.
        updateState { state -> state.copy(shipment = result.shipment, isLoading = false) }

        // Blank entries are dropped and the rest are joined one per line. For example, ["", "A",
        // "B"] gives "A\nB", while [] or ["  "] gives "".
        val message = result.messages
            .filter(String::isNotBlank)
            .joinToString(separator = "\n")

        // With no warnings, the screen goes to Completed at once. Otherwise Completed happens only
        // when the user taps the info dialog.
        if (message.isBlank()) {
            route(ShipmentDriverSignComponent.Route.Completed)
        } else {
            launch {
                showInfoDialog(
                    message = message,
                    onClick = {
                        route(ShipmentDriverSignComponent.Route.Completed)
                    },
                )
            }
        }
    }

    /**
     * Создает компонент печати и закрывает bottom sheet при выходе из child-компонента.
     */
    private fun createPrintComponent(
        childComponentContext: ComponentContext,
    ): ShipmentPrintComponent {
        // The print child holds no reference to this screen's state, and all its exits go through
        // the onRoute lambda below.
        return DefaultShipmentPrintComponent(
            componentContext = childComponentContext,
            shipment = state.value.shipment,
            onRoute = { route ->
                when (route) {
                    ShipmentPrintComponent.Route.Back -> {
                        // Every print route closes the sheet first, so the slot is empty before
                        // any further navigation or snackbar.
                        bottomSheetNavigation.dismiss()
                    }
                    ShipmentPrintComponent.Route.PrintSettings -> {
                        bottomSheetNavigation.dismiss()
                        // `this.route` is the screen's own routing function, not the lambda's
                        // `route` parameter.
                        this.route(ShipmentDriverSignComponent.Route.PrintSettings)
                    }
                    ShipmentPrintComponent.Route.Printed -> {
                        bottomSheetNavigation.dismiss()
                        launch {
                            showInfoSnackbar(getString(Res.string.shipment_print_success))
                        }
                    }
                }
            }
        )
    }

    // The first matching branch wins. ARCHIVED needs both an unprocessable-entity status and the
    // code, but the two barcode codes match on the code alone. Any other error falls back to the
    // base handling.
    override suspend fun onGkException(errorData: GkErrorData) {
        when {
            // The Archived route runs only after the user closes the dialog, which uses the
            // message from the server.
            errorData.isUnprocessableEntity() && errorData.hasErrorCode("SHIPMENT_IS_ARCHIVED") -> {
                showErrorDialog(
                    message = errorData.errorMessage,
                    onClick = {
                        route(ShipmentDriverSignComponent.Route.Archived)
                    },
                )
            }
            // Here and in the next branch, the server message is replaced by a local string, and
            // the user stays on the screen to scan again.
            errorData.hasErrorCode("RELEASE_INCORRECT_DRIVER_BARCODE") -> {
                showErrorDialog(
                    message = getString(Res.string.shipment_driver_sign_incorrect_barcode),
                )
            }
            errorData.hasErrorCode("RELEASE_OUTDATED_DRIVER_BARCODE") -> {
                showErrorDialog(
                    message = getString(Res.string.shipment_driver_sign_outdated_barcode),
                )
            }
            else -> super.onGkException(errorData)
        }
    }

    /**
     * Конфигурация bottom sheet экрана подписи.
     */
    private sealed interface BottomSheetConfig {

        /** Bottom sheet печати. */
        data object Print : BottomSheetConfig
    }

    private companion object {

        /**
         * This is the timer delay in milliseconds. The two keys must stay different, because they
         * name separate children within the same component context.
         */
        private const val TIMER_INTERVAL_MS = 1_000L
        private const val KEY_SCAN_HARDWARE = "shipmentDriverSignScanHardware"
        private const val BOTTOM_SHEET_SLOT_KEY = "shipmentDriverSignBottomSheetSlot"
    }
}
