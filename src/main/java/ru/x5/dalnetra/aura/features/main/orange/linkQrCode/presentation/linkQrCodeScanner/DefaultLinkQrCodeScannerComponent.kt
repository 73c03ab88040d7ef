/*
 * Runs a screen that scans QR codes and links them through a use case, with barcodes arriving from
 * two sources: detection intents and hardware scanner events. Detection intents pass through an
 * atomic lock that is set on the first accepted QR code and cleared only when the result dialog is
 * dismissed. Hardware events skip that lock and go straight to linking. Linking disables the
 * scanner and shows loading, then calls the use case and sets a result dialog, updating the linked
 * count on success. The last QR code attempted is kept so a retry can resend it, and an
 * informational bottom sheet lives in a slot that is dismissed when linking starts.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner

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
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeResult
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.useCase.LinkQrCodeUseCase
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.DefaultOrangeIntroduceInformationBottomSheetComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent.Effect
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent.Intent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent.Route
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent.State
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.analytics.LinkQrCodeScannerAnalytics
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.mapper.MapUiLinkQrCodeResultDialogType
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.model.UiLinkQrCodeResultDialog

/**
 * The optional linkedQrCodesCount only seeds the initial state. Later values come from successful
 * link results.
 */
class DefaultLinkQrCodeScannerComponent(
    componentContext: ComponentContext,
    linkedQrCodesCount: Int?,
    onRoute: (Route) -> Unit
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    initialState = State(linkedQrCodesCount = linkedQrCodesCount),
    onRoute
), LinkQrCodeScannerComponent {

    private val logger = Logger.withTag("DefaultLinkQrCodeScannerComponent")

    private val analytics: LinkQrCodeScannerAnalytics by inject()

    private val linkQrCodeUseCase: LinkQrCodeUseCase by inject()
    /**
     * Set to true after the first QR code accepted from a detection intent. Only
     * handleDismissDialog sets it back to false, so every detection in between is ignored.
     */
    private val detectingLock = AtomicBoolean(false)
    /**
     * Holds the last QR code passed to linking. Nothing here clears it, so a retry resends the
     * most recent code even after a dialog was dismissed.
     */
    private val linkingQrCode = AtomicReference<UiBarcode?>(null)

    private val errorTracker: ErrorTracker by inject()

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()
    /**
     * With handleBackButton enabled, a back press closes an open sheet before the screen gets
     * Intent.OnBackClick. The config is serializable so the slot can restore the sheet. The lambda
     * passed to the child closes the sheet through the same navigation.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, LinkQrCodeScannerComponent.BottomSheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "BOTTOM_SHEET_ORANGE_INTRODUCE_BOTTOM_SHEET_CHILD",
            handleBackButton = true
        ) { config, childComponentContext ->
            when (config) {
                is BottomSheetConfig.OrangeIntroduceInformation -> LinkQrCodeScannerComponent.BottomSheetChild.OrangeIntroduceInformation(
                    DefaultOrangeIntroduceInformationBottomSheetComponent(
                        childComponentContext,
                        config.showNavigationToScanner,
                        null,
                        { bottomSheetNavigation.dismiss() }
                    )
                )
            }
        }


    /**
     * Gets its own child context under the key "scanHardware", so its lifecycle follows this
     * component.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext("scanHardware")
    )

    init {
        setupLifecycleAnalyticEvents(analytics)

        // Report content readiness once, on the first resume
        val lifecycleCallback = object : Lifecycle.Callbacks {
            override fun onResume() {
                lifecycle.unsubscribe(this)
                analytics.contentReady()
            }
        }
        lifecycle.subscribe(lifecycleCallback)

        launch {
            // Collection runs only while the component is RESUMED. It is cancelled on pause and
            // restarted on the next resume, so hardware events outside that window are not handled
            // here.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareComponentOutcomingEvent)
            }
        }
    }

    override fun onException(exception: Exception) {
        launch {
            // Turns the exception into an error container and shows its dialog inside a coroutine,
            // because errorHandler is called from launch.
            val errorContainer = errorHandler(exception)
            errorContainer.showErrorDialog()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.OnBackClick -> handleBackClick()
            is Intent.OnDismissDialog -> handleDismissDialog()
            is Intent.OnLinkRetryClick -> handleLinkRetryClick()
            is Intent.OnDetectedBarcodes -> handleDetectedBarcodes(intent.barcodes)
            is Intent.OnScanningError -> handleScanningError(intent.error)
            is Intent.OnInformationalIconClick -> handleInformationalIconClick()
        }
    }

    private fun handleBackClick() {
        analytics.backClick()
        route(Route.Back)
    }

    private fun handleDismissDialog() {
        logger.d("Handle dismiss dialog")
        // Unlocking together with clearing the dialog is what lets detection intents reach linking
        // again.
        unlockScannerDetection()
        updateState { prevState ->
            prevState.copy(isScannerEnabled = true, isLoading = false, linkQrCodeDialogResult = null)
        }
    }

    private fun handleDetectedBarcodes(
        barcodes: List<UiBarcode>
    ) {
        // While locked, detections are dropped whether linking is still loading or a result dialog
        // is showing.
        if (isDetectingLocked()) {
            return
        }
        // Only the first barcode is used. An empty list or a non-QR code leaves the lock unset.
        val barcode = barcodes.firstOrNull() ?: return
        if (barcode.format != UiBarcodeFormat.QR_CODE) return
        lockScannerDetection()
        linkQrCode(barcode)
    }

    private fun handleLinkRetryClick() {
        // When no code has been attempted yet, the retry does nothing. It does not touch the
        // detection lock, which stays set.
        linkingQrCode.get()?.let {
            linkQrCode(it)
        }
    }

    private fun handleInformationalIconClick() {
        bottomSheetNavigation.activate(BottomSheetConfig.OrangeIntroduceInformation(false))
    }

    private fun linkQrCode(qrCode: UiBarcode) {
        launch {
            // The format check is repeated here because hardware-detected barcodes reach this
            // method without going through handleDetectedBarcodes.
            if (qrCode.format != UiBarcodeFormat.QR_CODE) return@launch

            logger.d("Trying to link QR-code: $qrCode")
            analytics.qrScanned()
            // Closes the informational sheet so the loading state and the result dialog are not
            // hidden behind it.
            bottomSheetNavigation.dismiss()
            // Stored before the use case call so that Intent.OnLinkRetryClick can resend the same
            // code after a failure.
            linkingQrCode.set(qrCode)
            updateState { it.copy(isScannerEnabled = false, isLoading = true, linkQrCodeDialogResult = null) }
            try {
                val result = linkQrCodeUseCase(qrCode.value)

                // For example, a Success whose linkedCount is 3 sets the count to 3. Any other
                // result keeps the previous value, say 2. isScannerEnabled stays false until the
                // dialog is dismissed.
                updateState { prevState ->
                    prevState.copy(
                        isLoading = false,
                        linkQrCodeDialogResult = MapUiLinkQrCodeResultDialogType(result),
                        linkedQrCodesCount = if (result is LinkQrCodeResult.Success) {
                            result.linkedCount
                        } else {
                            // Do not change
                            prevState.linkedQrCodesCount
                        }
                    )
                }
            } catch (ex: Throwable) {
                Logger.e("", ex)
                if (ex is CancellationException) {
                    // ensureActive throws when this coroutine was cancelled, so cancellation
                    // propagates instead of showing a dialog. If the scope is still active, the
                    // exception is handled like any other failure below.
                    ensureActive()
                }
                logger.e("Error while linking QR-code", ex)
                // Sent in a separate coroutine so the failure dialog does not wait for the
                // tracker.
                launch { errorTracker.sendError(ex) }
                // Only loading and the dialog change. The scanner stays disabled and the lock
                // stays set until Intent.OnDismissDialog.
                updateState { prevState ->
                    prevState.copy(
                        isLoading = false,
                        linkQrCodeDialogResult = UiLinkQrCodeResultDialog.Failure.Technical
                    )
                }
            }
        }
    }

    private fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        // Each event is handled in its own coroutine, so the collector in init is not held up
        // while errorHandler runs.
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {
                    // No-op
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    val exception = outcomingEvent.exception as Exception
                    // Hardware errors go through the same errorHandler and dialog path as
                    // onException.
                    val errorContainer = errorHandler(exception)
                    errorContainer.showErrorDialog()
                }
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // The hardware format is mapped to a UiBarcodeFormat. A barcode whose mapped
                    // format is not QR_CODE is dropped inside linkQrCode.
                    val barcode = UiBarcode(
                        outcomingEvent.barcode.value,
                        outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        false
                    )
                    // Goes to linking directly, without checking or setting detectingLock.
                    linkQrCode(barcode)
                }
            }
        }
    }

    private fun handleScanningError(error: Throwable) {
        // The detection lock is not changed here, so a lock set earlier stays set until the dialog
        // is dismissed.
        logger.e("Error while scanning QR code", error)
        launch {
            errorTracker.sendError(error)
        }
        // Only the dialog is set here. The isScannerEnabled and isLoading flags are left unchanged.
        updateState { prevState ->
            prevState.copy(
                linkQrCodeDialogResult = UiLinkQrCodeResultDialog.Failure.IncorrectQr
            )
        }
    }

    private fun lockScannerDetection() {
        detectingLock.set(true)
    }

    private fun unlockScannerDetection() {
        detectingLock.set(false)
    }

    private fun isDetectingLocked() = detectingLock.get()

    /**
     * Serializable because the slot saves and restores the active config. The informational icon
     * opens it with showNavigationToScanner set to false.
     */
    @Serializable
    sealed interface BottomSheetConfig {

        @Serializable
        data class OrangeIntroduceInformation(
            val showNavigationToScanner: Boolean
        ) : BottomSheetConfig

    }
}
