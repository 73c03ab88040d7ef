/*
 * A screen view model that turns scan-screen UI events into route events, dialogs and loading
 * state for looking up products of a manufacture by barcode. Init stores the manufacture, and each
 * accepted barcode is checked through the interactor, logged as manual or scanned, and sent on to
 * a detail screen together with that manufacture. The scannedBarcode field drops repeats of the
 * barcode last accepted. It is cleared on Init, on Start and on every failure path so the same
 * code can be scanned again. A GK authorisation error keeps a retry that GkAuthSuccess runs once
 * the user has signed in.
 */
package ru.x5.mrm.manufacture.ui.scan

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.manufacture.domain.Manufacture
import ru.x5.mrm.manufacture.domain.ManufactureInteractor
import ru.x5.mrm.manufacture.ui.ManufactureData
import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanRouteEvent
import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanUIEvent
import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanUIState
import ru.x5.mrm.manufactureLogger.ManufactureLogger
import ru.x5.mrm.manufactureLogger.ManufactureLoggerData
import ru.x5.mrm.manufactureLogger.ManufactureLoggerScanType
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

internal class ManufactureScanViewModel : BaseScreenViewModel<
    ManufactureScanUIEvent,
    ManufactureScanUIState,
    ManufactureScanRouteEvent,
    ManufactureScanStateManager
    >("SCAN") {

    private val interactor = scope.get<ManufactureInteractor>()
    private val logger: ManufactureLogger by scope.inject()

    // todo перевести на работу через роутинг события
    private var afterAuthGkSuccess: (() -> Unit)? = null

    // Init must come before a successful lookup, because building the detail data force-unwraps
    // this value.
    private var manufacture: Manufacture? = null

    // Last accepted barcode, compared with each new event to drop duplicates.
    private var scannedBarcode: UiBarcode? = null

    override fun initStateManager(): ManufactureScanStateManager = scope.get()

    override fun handleUIEvent(event: ManufactureScanUIEvent) {
        when (event) {
            is ManufactureScanUIEvent.Init -> handleInit(event = event)
            is ManufactureScanUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is ManufactureScanUIEvent.SettingsClick -> handleSettingsClick()
            is ManufactureScanUIEvent.NewBarcode -> handleNewBarcode(event = event)
            is ManufactureScanUIEvent.BackClick -> handleBackClick()
            is ManufactureScanUIEvent.EnterManually -> handleEnterManually()
            is ManufactureScanUIEvent.Start -> handleStart()
        }
    }

    private fun handleBackClick() {
        postRouteEvent(ManufactureScanRouteEvent.Back)
    }

    private fun handleInit(event: ManufactureScanUIEvent.Init) {
        scannedBarcode = null
        manufacture = event.manufacture
    }

    // Clearing here lets the barcode that opened the detail screen be accepted again when scanning
    // restarts.
    private fun handleStart() {
        scannedBarcode = null
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleSettingsClick() {
        postRouteEvent(ManufactureScanRouteEvent.OpenAppSettings)
    }

    private fun handleEnterManually() {
        postRouteEvent(ManufactureScanRouteEvent.OpenEnterManuallyBottomSheet)
    }

    private fun handleNewBarcode(event: ManufactureScanUIEvent.NewBarcode) {
        // A barcode equal to the one still held is ignored, whether its lookup is running or
        // already led to the detail screen.
        if (scannedBarcode != null && scannedBarcode == event.barcode) {
            return
        }
        // Stored before the coroutine starts, so a repeat event arriving during the lookup is
        // already dropped.
        scannedBarcode = event.barcode

        // Both error handlers clear scannedBarcode before retrying; otherwise the retried call
        // with the same event would hit the duplicate check and return at once.
        launchWithGKError(
            onError = { th ->
                scannedBarcode = null
                // Any error but GK's 404 (handled below) is rethrown with a retry action that
                // repeats this whole scan for the same barcode.
                throw th.addAction { handleNewBarcode(event = event) }
            },
            onGKAuthError = {
                scannedBarcode = null
                afterAuthGkSuccess = { handleNewBarcode(event = event) }
                postRouteEvent(ManufactureScanRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(state = true)
                val scanProduct = interactor.checkManufactureProduct(itemId = event.barcode.value)
                // A manually entered barcode sets both the MANUAL log type and the
                // isManuallyEntered flag of the route event.
                val isManually = event.barcode is UiManuallyEnteredBarcode
                logger.sendLog(
                    data = ManufactureLoggerData(
                        plu = scanProduct.plu,
                        pluName = scanProduct.name,
                        scanType = if (isManually)
                            ManufactureLoggerScanType.MANUAL
                        else
                            ManufactureLoggerScanType.SCAN,
                        measure = scanProduct.measure,
                        manufacture = manufacture?.name,
                        isOwnProduction = scanProduct.isOwnProduction,
                    )
                )
                // scannedBarcode stays set after this route, so the same barcode is ignored until
                // Start or Init.
                postRouteEvent(
                    ManufactureScanRouteEvent.OpenDetail(
                        data = ManufactureData(
                            manufacture = manufacture!!,
                            product = scanProduct
                        ),
                        isManuallyEntered = isManually
                    )
                )
            } catch (th: GkHttpException) {
                // GK knows no such product: the user is told so and may scan again.
                if (th.responseCode != 404) throw th
                // Cleared so the user can scan the same code again after closing the not-found
                // dialog.
                scannedBarcode = null
                postUiMessage(UiMessage.SimpleDialog(message = stateManager.productNotFound))
            } finally {
                // Runs on every path, including the rethrows, so loading is always switched off.
                postLoadingState(state = false)
            }
        }
    }


}
