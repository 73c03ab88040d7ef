/*
 * Runs the scanning screen of a price-tag verification. Every barcode, whether from the hardware
 * scanner or the manual-entry sheet, goes through handleNewBarcode. On first use that method
 * creates a verification document, then it has the server verify the code. The returned status
 * picks a branch that counts the tag, warns about zero stock, queues the tag for later printing,
 * or prints it on an active mobile printer, possibly after a layout is picked in a bottom sheet.
 * Mutable fields hold the session, and isPrintInProgress or a shown success dialog blocks scanner
 * input. Completing or exiting releases the document, or routes to the print queue or back to the
 * document.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.platform.core.formatting.time.now
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDateTime
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.DefaultManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.CreateVerificationUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.UpdateVerificationPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.VerificationReleaseUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.VerifyAndCreatePositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.analytics.PriceTagsVerificationScannerAnalytics
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.DefaultLayoutSelectionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.LayoutSelectionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.LayoutSelectionBottomSheetConfig
import com.arkivanov.decompose.router.slot.navigate
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.LayoutItem
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__cancel
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__exit
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__exit_scanner_message
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__exit_scanner_title
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.navigation.platform.RootVerificationStatus
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagForPrint
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__limit_reached_pricetags
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__scanner_error
import kotlinx.coroutines.currentCoroutineContext
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition.VerificationStatus
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.State
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__on_print
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__product_not
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__product_zero_balance
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__product_zero_balance_incorrect
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__remove_price_tag
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__remove_price_tag_or_print
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__ok
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__sent_to_mobile_printer
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.HmLayout
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__next
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__scanned_product
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__select_price_tag_send_print
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPriceRequestWithMessage
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__added_to_print_queue
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__close
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus



private const val KEY_SCAN_HARDWARE = "scanHardware"
/**
 * Cap on counterPriceTag, checked before each server lookup. With the counter at 999 one more scan
 * is processed; once it reaches 1000, every further scan only shows the limit dialog.
 */
private const val MAX_NUMBER_PRICE_TAG = 1000

/** Keeps one tag per id; a tag seen several times carries the number of its copies. */
internal fun List<PlatformRoute.PriceTagV2>.deduplicateById(): List<PlatformRoute.PriceTagV2> =
    groupBy { it.id }.values.map {
        // groupBy keeps groups in order of first appearance, and the first tag of each group
        // supplies every field except the copy count.
        val priceTag = it.first()

        // Example: three tags with id "7" become one tag built from the first of them, with
        // countCopy 3. A tag whose id occurs once is returned unchanged and keeps its own count
        // value.
        if (it.size > 1) {
            priceTag.copyPlatformTagV2(it.size)
        } else priceTag
    }

/**
 * Rebuilds the tag with the same positional fields, replacing only the copy count with countCopy.
 */
private fun PlatformRoute.PriceTagV2.copyPlatformTagV2(countCopy: Int): PlatformRoute.PriceTagV2 =
    PlatformRoute.PriceTagV2(
        id,
        name,
        plu,
        status,
        stock,
        price,
        photoUrl,
        productUnit,
        scanTime,
        isPromo,
        countCopy
    )

/**
 * Constructor values seed the session. A null documentNumber means no verification document exists
 * yet, and counterPriceTag is the number of tags already counted. existingPositions are the
 * document's positions from before this screen; they set the initial all-correct flag and feed the
 * exit, completion and printed checks.
 */
class DefaultPriceTagsVerificationScannerComponent(
    componentContext: ComponentContext,
    private var documentNumber: String?,
    private var counterPriceTag: Int,
    private val createdAt: LocalDateTime?,
    private val pluCount: Int,
    private val existingPositions: List<VerifyPricePosition>,
    onRoute: (PriceTagsVerificationScannerComponent.Route) -> Unit
) : DefaultBaseScreenComponent<
        PriceTagsVerificationScannerComponent.Intent,
        PriceTagsVerificationScannerComponent.State,
        PriceTagsVerificationScannerComponent.Effect,
        PriceTagsVerificationScannerComponent.Route,
        >(componentContext, PriceTagsVerificationScannerComponent.State(), onRoute),
    PriceTagsVerificationScannerComponent {

    private val analytics: PriceTagsVerificationScannerAnalytics by scope.inject()

    private val createVerificationUseCase: CreateVerificationUseCase by scope.inject()
    private val verifyAndCreatePositionUseCase: VerifyAndCreatePositionUseCase by scope.inject()
    private val verificationReleaseUseCase: VerificationReleaseUseCase by scope.inject()
    private val updateVerificationPositionUseCase: UpdateVerificationPositionUseCase by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()
    private val printPriceTagUseCase: PrintPriceTagUseCase by scope.inject()
    // Unlike the use cases, this is injected without naming the scope. It is used only when a
    // position lookup in addPriceTadToVerification fails.
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject<TaskManagerErrorHandler>()

    // Tagged with the runtime class's simple name, or with an empty tag if the class has none.
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    // Child component that reports hardware scanner events; onStart collects its outcomingEvents
    // flow.
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    // Состояние проверки этикеток
    private var isAllCorrect = existingPositions.none { it.verificationStatus.isIncorrect() }
    // Tags added to the print queue during this session, in order and with repeats;
    // buildIncorrectPriceTags turns them into queue entries on completion. A tag printed at once
    // on the mobile printer is added here only if that print fails.
    private val scannedPriceTags = mutableListOf<VerifyPriceInfo>()
    // Last barcode accepted by handleNewBarcode. It is set before any server request, so it stays
    // set even if that request fails, and an equal barcode scanned right after it is rejected.
    private var scannedBarcode: UiBarcode? = null
    // Position ids reported as printed by PriceTagsPrinted intents, accumulated across calls and
    // compared with the document's incorrect positions.
    private val printedPositionIds = mutableSetOf<String>()
    // True only when this screen created the document; it is passed as isNewDocument when
    // returning to the document.
    private var isDocumentCreated = false
    // Set synchronously before each print coroutine starts and cleared in its finally block. While
    // it is true, scans, scan errors and print clicks are skipped, and a mobile auto-print sends
    // the tag to the queue instead.
    private var isPrintInProgress = false
    // Tag waiting on the price-tag-missing dialog or the layout sheet. A print click in the sheet
    // clears it, while a sheet dismissal with it still set queues it.
    private var pendingVerifyPriceInfo: VerifyPriceInfo? = null
    // Starts with no printers, so until the settings subscription first emits, no active mobile
    // printer is found. Auto-print then falls back to the queue, and manual print clicks send no
    // printer.
    private var printSettings: PrintSettings = PrintSettings(emptyList())

    // Drives the manual-entry sheet: SearchClick activates it, and it is dismissed after a result
    // or on dismissal.
    private val manualEnterBottomSheetSlotNavigation =
        SlotNavigation<ManualEnterBottomSheetConfig>()

    // A manually typed value becomes a barcode of unknown format flagged as manual. It goes
    // through handleNewBarcode with the same guards as a hardware scan, and then the sheet closes.
    override val manualBottomSheetSlot: Value<ChildSlot<ManualEnterBottomSheetConfig, ManualEnterBottomSheetComponent>> =
        childSlot(
            source = manualEnterBottomSheetSlotNavigation,
            serializer = ManualEnterBottomSheetConfig.serializer(),
            key = "ManualEnterBottomSheetSlot",
            childFactory = { configuration, childContext ->
                DefaultManualEnterBottomSheetComponent(
                    componentContext = childContext,
                    title = configuration.title,
                    placeholder = configuration.placeholder,
                    onDismissed = { manualEnterBottomSheetSlotNavigation.dismiss() },
                    onResult = { value ->
                        handleNewBarcode(
                            UiBarcode(value, format = UiBarcodeFormat.UNKNOWN, isManuallyEntered = true)
                        )
                        manualEnterBottomSheetSlotNavigation.dismiss()
                    }
                )
            },
        )

    private val layoutSelectionSlotNavigation =
        SlotNavigation<LayoutSelectionBottomSheetConfig>()

    // Builds one item per layout size, pairing codes and names by index from two equal-length
    // lists that showLayoutSelectionBottomSheet fills in order; the first item is marked default.
    // A print click runs handleLayoutSelectionPrintClick, which clears pendingVerifyPriceInfo
    // before the slot is dismissed, so only a dismissal without printing sends the pending tag to
    // the queue.
    override val layoutSelectionBottomSheetSlot: Value<ChildSlot<LayoutSelectionBottomSheetConfig, LayoutSelectionBottomSheetComponent>> =
        childSlot(
            source = layoutSelectionSlotNavigation,
            serializer = LayoutSelectionBottomSheetConfig.serializer(),
            key = "LayoutSelectionBottomSheetSlot",
            childFactory = { config: LayoutSelectionBottomSheetConfig, childComponentContext ->
                // The first layout is preselected
                val layouts = config.layoutCodes.mapIndexed { index, code ->
                    LayoutItem(
                        code = code,
                        name = config.layoutNames[index],
                        isDefault = index == 0,
                    )
                }
                DefaultLayoutSelectionBottomSheetComponent(
                    componentContext = childComponentContext,
                    layoutName = config.layoutName,
                    layouts = layouts,
                    onDismissed = {
                        pendingVerifyPriceInfo?.let { verifyPriceInfo ->
                            addPriceTagToPrintQueue(verifyPriceInfo)
                        }
                        layoutSelectionSlotNavigation.dismiss()
                    },
                    onPrintClick = { selectedIndex ->
                        handleLayoutSelectionPrintClick(selectedIndex)
                        layoutSelectionSlotNavigation.dismiss()
                    },
                )
            },
        )

    init {
        // Hooks the screen's lifecycle events to the analytics object.
        setupLifecycleAnalyticEvents(analytics)
        // isOneTime makes this start work run on the first start only, so the lookups and
        // subscriptions are not repeated when the screen is stopped and started again.
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
            // Подписываемся на параметры печати
            subscribeOnPrintSettingsUseCase().onEach {
                printSettings = it
            }.launchIn(coroutineScope())
        }
    }

    // Scanner events are skipped while printing or while the success dialog is shown
    private fun isIgnoringScannerEvents(): Boolean =
        isPrintInProgress ||
            dialogSlot.value.child?.configuration is BaseScreenComponent.DialogConfig.Success

    private fun onStart() {
        // Publishes the constructor counter so the screen shows tags that were counted before it
        // opened.
        updateState {
            it.copy(counterPriceTag = counterPriceTag)
        }
        loadMobilePrinter()

        launch {
            // Collection runs only while the lifecycle is in its active state and restarts each
            // time it returns there, so hardware events are handled only while the screen is
            // active.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent)
                }
            }
        }
    }

    private fun loadMobilePrinter() {
        launch {
            // Waits for the printer fetch to finish before collecting settings; if the fetch
            // throws, this coroutine ends without starting the collection.
            fetchPrintersUseCase()
            subscribeOnPrintSettingsUseCase().collect { printSettings ->
                this@DefaultPriceTagsVerificationScannerComponent.printSettings = printSettings
                // Only an active printer of the mobile type counts, and the first such printer
                // decides the status.
                val printer = printSettings.printers.find { it.type == PrinterType.MOBILE && it.isActive }
                updateState {
                    it.copy(
                        mobilePrinterStatus = if (printer != null) {
                            // Paper color maps to the status that tryAutoPrint compares against.
                            // White or yellow paper allows auto-print of regular or promo tags
                            // respectively, while an unselected paper matches neither.
                            when (printer.paperType) {
                                PrinterPaper.WHITE -> MobilePrinterStatus.PAPER_WHITE
                                PrinterPaper.YELLOW -> MobilePrinterStatus.PAPER_YELLOW
                                PrinterPaper.DEFAULT -> MobilePrinterStatus.PAPER_NOT_SELECTED
                            }
                        } else {
                            // With no active mobile printer the printer is shown as off, and no
                            // tag matches it for auto-print.
                            MobilePrinterStatus.PRINTER_OFF
                        },
                    )
                }
            }
        }
    }

    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // The guard is checked when the coroutine runs, so events are dropped while a print
            // runs or while the success dialog is shown.
            if (isIgnoringScannerEvents()) return@launch

            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // Hardware barcodes are marked as not manually entered, and the hardware
                    // format is mapped to the UI format.
                    val barcode =
                        UiBarcode(
                            outcomingEvent.barcode.value,
                            outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                            false,
                        )
                    handleNewBarcode(barcode)
                }
                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Hardware scanner errors go through the base error handler and appear as an
                    // error dialog, not as the snackbar used for ScanError intents.
                    val notification =
                        errorHandler(outcomingEvent.exception)
                    notification.showErrorDialog()
                }
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted, is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    override fun handleIntent(intent: PriceTagsVerificationScannerComponent.Intent) {
        when (intent) {
            PriceTagsVerificationScannerComponent.Intent.BackClick -> handleBackClick()
            PriceTagsVerificationScannerComponent.Intent.SearchClick -> {
                analytics.searchClicked()
                // Opens the manual-entry sheet with no title or placeholder.
                manualEnterBottomSheetSlotNavigation.activate(ManualEnterBottomSheetConfig(null, null))
            }
            is PriceTagsVerificationScannerComponent.Intent.NewBarcode ->
                handleNewBarcode(intent.barcode)
            is PriceTagsVerificationScannerComponent.Intent.ScanError ->
                handleScanError(intent.error)
            PriceTagsVerificationScannerComponent.Intent.SettingsClick -> handleSettingsClick()
            PriceTagsVerificationScannerComponent.Intent.CompleteClick -> {
                analytics.completeClicked()
                handleCompleteClick()
            }

            is PriceTagsVerificationScannerComponent.Intent.PriceTagsPrinted ->
                handlePriceTagsPrinted(intent.printedIds)

            PriceTagsVerificationScannerComponent.Intent.PrinterChoiceClick -> {
                analytics.printerSettingsClicked()
                // Opens printer settings; changed settings reach this screen through the print
                // settings subscriptions.
                route(PriceTagsVerificationScannerComponent.Route.PrinterSettings)
            }

            is PriceTagsVerificationScannerComponent.Intent.OnPrintClick ->{
                // The layout sheet also posts this intent, carrying the chosen size index.
                handleOnPrintClick(intent.layoutIndex, intent.verifyPriceInfo)
            }
        }
    }

    private fun handleBackClick() {
        // A zero counter means no tag has been counted in this or an earlier session, so the
        // screen closes without asking. Any counted tag, even one passed in through the
        // constructor, triggers the confirmation dialog.
        if (counterPriceTag == 0) {
            route(PriceTagsVerificationScannerComponent.Route.Back)
        } else {
            showExitConfirmationDialog()
        }
    }

    private fun showExitConfirmationDialog() {
        launch {
            // Dismissing the dialog or tapping cancel only closes it; only the exit button
            // continues to onExitConfirmed.
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_price_tag_verification_v2__exit_scanner_title),
                    description = getString(Res.string.features_price_tag_verification_v2__exit_scanner_message),
                    onDismissRequest = {
                        hideDialog()
                    },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_price_tag_verification_v2__cancel),
                            onClick = { hideDialog() },
                            isPrimary = false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_price_tag_verification_v2__exit),
                            onClick = {
                                hideDialog()
                                onExitConfirmed()
                            },
                            isPrimary = true,
                        )
                    ),
                )
            )
        }
    }

    private fun onExitConfirmed() {
        // isAllCorrect starts true only if no existing position is incorrect, missing or not
        // verified, and any such scan clears it. Once false, it never turns true again on this
        // screen.
        if (isAllCorrect) {
            closeDocumentAndGoToList()
        } else {
            // With incorrect tags the document stays open. The user returns to it with its number,
            // creation time and PLU count, or simply goes back when no document was ever created.
            documentNumber?.let { docNumber ->
                route(
                    Route.BackToDocument(
                        documentNumber = docNumber,
                        createdAt = createdAt,
                        pluCount = pluCount,
                        isNewDocument = isDocumentCreated
                    )
                )
            } ?: route(Route.Back)
        }
    }

    private fun closeDocumentAndGoToList() {
        // Without a document there is nothing to release, so the screen goes straight to the list.
        val docNumber = documentNumber ?: run {
            route(Route.BackToList)
            return
        }

        launch {
            updateState { it.copy(isLoading = true) }
            // A release failure keeps the user on the screen: the loading flag is cleared and, for
            // an Exception, an error dialog is shown. Only success leaves for the list.
            runCatching {
                verificationReleaseUseCase.invoke(documentNumber = docNumber)
            }
                .onFailure {
                    // Both chained failure handlers run. This first one logs and, if the coroutine
                    // itself was cancelled, rethrows via ensureActive. A CancellationException
                    // raised while the coroutine is still active falls through to the second
                    // handler as an ordinary failure.
                    Logger.e("", it)
                    // Cancellation of this coroutine must not be swallowed
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess {
                    updateState { it.copy(isLoading = false) }
                    route(Route.BackToList)
                }.onFailure {
                    updateState { it.copy(isLoading = false) }
                    // Throwables that are not Exceptions only clear the loading flag.
                    if (it is Exception) onException(it)
                }
        }
    }

    private fun handlePriceTagsPrinted(printedIds: List<String>) {
        // Without a document, the printed ids are not even recorded.
        val docNumber = documentNumber ?: return

        printedPositionIds.addAll(printedIds)

        // Releases only when every incorrect position of existingPositions has been printed. If
        // there are none, the check is true and the first report releases the document. Example:
        // incorrect positions 3 and 8 with reports [3] then [8] release on the second call.
        // Positions found incorrect during this session are not part of the check.
        if (!checkIncorrectPositionPrinted()) return

        launch {
            updateState { it.copy(isLoading = true) }
            runCatching {
                verificationReleaseUseCase.invoke(documentNumber = docNumber)
            }.onFailure {
                Logger.e("", it)
                // Cancellation of this coroutine must not be swallowed
                if (it is CancellationException) coroutineContext.ensureActive()
            }.onSuccess {
                updateState { it.copy(isLoading = false) }
                route(Route.BackToList)
            }.onFailure {
                updateState { it.copy(isLoading = false) }
                if (it is Exception) onException(it)
            }
        }
    }

    // True when every incorrect position of the document has already been printed
    private fun checkIncorrectPositionPrinted(): Boolean {
        // This set includes ARTICLE_MISSING and excludes NOT_VERIFIED; isIncorrect, which decides
        // what goes to the print queue, does the opposite.
        val incorrectStatuses = setOf(
            VerifyPricePosition.VerificationStatus.PRICE_TAG_INCORRECT,
            VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING,
            VerifyPricePosition.VerificationStatus.ARTICLE_MISSING
        )
        // Ids are compared as strings because printedIds arrive as strings.
        val incorrectPositionIds = existingPositions
            .filter { it.verificationStatus in incorrectStatuses }
            .map { it.positionId.toString() }
            .toSet()
        return incorrectPositionIds.all { it in printedPositionIds }
    }

    private fun handleOnPrintClick(layoutIndex: Int, verifyPriceInfo: VerifyPriceInfo) {
        // Skipped without feedback while another print runs or the success dialog is shown.
        if (isIgnoringScannerEvents()) return

        // Only the first HmLayout is used, and layoutIndex picks one of its sizes. A missing
        // layout or an out-of-range index ends the click silently.
        val layout = verifyPriceInfo.layouts?.firstOrNull() ?: return
        val size = layout.sizes?.getOrNull(layoutIndex) ?: return

        val printLayout = Layout(size.name, size.code, size.defaultFlag)
        // May be null; the request is then sent without a printer, and the success dialog is not
        // shown.
        val activeMobilePrinter = printSettings.printers
            .firstOrNull { it.type == PrinterType.MOBILE && it.isActive }

        val priceTag = PriceTagForPrint(
            verifyPriceInfo.article,
            activeMobilePrinter,
            printLayout
        )

        // Set before launching, so a scan that arrives before the coroutine starts is already
        // blocked.
        isPrintInProgress = true
        launch {
            try {
                updateState { it.copy(isLoading = true) }
                // The inner try turns the print call into a Result. Cancellation of this coroutine
                // is rethrown via ensureActive, and the finally block still resets the flags.
                val printResult = try {
                    Result.success(printPriceTagUseCase.invoke(priceTag))
                } catch (throwable: Throwable) {
                    Logger.e(throwable) { "" }
                    if (throwable is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    Result.failure(throwable)
                }
                // On success the result, including any further groups to print, is handled, with
                // the success dialog reserved for a mobile printer. An Exception shows the error
                // dialog.
                printResult
                    .onSuccess { result ->
                        handlePrintResult(result, activeMobilePrinter != null)
                    }.onFailure { throwable ->
                        if (throwable is Exception) {
                            onException(throwable)
                        }
                    }
            } finally {
                // Reset in finally, so scanning resumes whether the print succeeded, failed or was
                // cancelled.
                isPrintInProgress = false
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    private fun handleLayoutSelectionPrintClick(selectedIndex: Int) {
        val verifyPriceInfo = pendingVerifyPriceInfo ?: return
        // The pending tag is consumed here, so the sheet's dismissal afterwards does not queue it.
        pendingVerifyPriceInfo = null

        val layouts = verifyPriceInfo.layouts?.firstOrNull()?.sizes
        // An index outside the first layout's sizes drops the tag: it is neither printed nor
        // queued.
        if (layouts != null && selectedIndex in layouts.indices) {
            // Posts the same OnPrintClick intent that the screen uses for its own print clicks.
            postIntent(
                PriceTagsVerificationScannerComponent.Intent.OnPrintClick(
                    layoutIndex = selectedIndex,
                    verifyPriceInfo = verifyPriceInfo
                )
            )
        }
    }

    private fun handleCompleteClick() {
        // All correct means nothing needs printing, so the document is released and the list
        // opened.
        if (isAllCorrect) {
            closeDocumentAndGoToList()
        } else {
            val docNumber = documentNumber
            if (docNumber == null) {
                // Without a document number no queue route can be built, so the screen goes back.
                route(PriceTagsVerificationScannerComponent.Route.Back)
                return
            }
            val incorrectItems = buildIncorrectPriceTags()
            // The list can be empty even with isAllCorrect false, for instance when the only
            // incorrect tag was printed at once on the mobile printer and so never queued.
            if (incorrectItems.isEmpty()) {
                closeDocumentAndGoToList()
            } else {
                // The print queue receives the document number as task id, together with the
                // merged list of incorrect tags.
                route(PriceTagsVerificationScannerComponent.Route.PrintQueue(
                    route = PlatformRoute.PriceTagsV2(
                        taskId = docNumber,
                        items = incorrectItems,
                    )
                ))
            }
        }
    }

    private fun buildIncorrectPriceTags(): List<PlatformRoute.PriceTagV2> {
        // Positions scanned in this session are taken from the scan results, which carry the
        // latest status, instead of from existingPositions.
        val scannedIds = scannedPriceTags.map { it.positionId }.toSet()

        // Queue entries built from scans take their scanTime from the moment of completion and
        // have no photo.
        val fromScanned = scannedPriceTags
            .filter { it.verificationStatus.isIncorrect() }
            .map { info ->
                PlatformRoute.PriceTagV2(
                    id = info.positionId.toString(),
                    name = info.name,
                    plu = info.article,
                    status = info.verificationStatus.toRootStatus(),
                    stock = info.stock?.toString(),
                    price = info.posPrice.toString(),
                    photoUrl = null,
                    productUnit = info.retailSelling?.code,
                    scanTime = LocalDateTime.now().toString(),
                    isPromo = info.promoInfo != null
                )
            }

        // Document positions that were not scanned again keep their stored creation time and
        // photo.
        val fromDocument = existingPositions
            .filter { it.positionId !in scannedIds && it.verificationStatus.isIncorrect() }
            .map { pos ->
                PlatformRoute.PriceTagV2(
                    id = pos.positionId.toString(),
                    name = pos.name,
                    plu = pos.plu,
                    status = pos.verificationStatus.toRootStatus(),
                    stock = pos.stock?.toString(),
                    price = pos.posPrice.toString(),
                    photoUrl = pos.photoUrl,
                    productUnit = pos.retailSelling?.code,
                    scanTime = pos.createdAt.toString(),
                    isPromo = pos.promoInfo != null
                )
            }

        // The two lists never share an id, since fromDocument skips every scanned id. Repeats come
        // only from the same position being queued several times, and deduplicateById merges them
        // into one entry with a copy count. Example: position 4 queued twice yields one entry with
        // count 2.
        return (fromDocument + fromScanned)
            .deduplicateById()
            .sortedByDescending { it.status }
    }

    // Statuses that put a tag on the print queue: incorrect, missing and not verified. Correct and
    // article missing do not.
    private fun VerifyPricePosition.VerificationStatus.isIncorrect(): Boolean =
        this == VerifyPricePosition.VerificationStatus.PRICE_TAG_INCORRECT ||
            this == VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING ||
            this == VerifyPricePosition.VerificationStatus.NOT_VERIFIED

    // Example: PRICE_TAG_INCORRECT becomes PRINT_AND_REPLACE, PRICE_TAG_MISSING and NOT_VERIFIED
    // become PRINT, and any other status becomes CORRECT.
    private fun VerifyPricePosition.VerificationStatus.toRootStatus(): RootVerificationStatus =
        when (this) {
            VerifyPricePosition.VerificationStatus.PRICE_TAG_INCORRECT -> RootVerificationStatus.PRINT_AND_REPLACE
            VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING,
            VerifyPricePosition.VerificationStatus.NOT_VERIFIED -> RootVerificationStatus.PRINT
            else -> RootVerificationStatus.CORRECT
        }

    // Only an explicit true in the nested promo type counts, and missing promo data means a
    // regular tag. This choice selects yellow or white paper for auto-print, whereas queue entries
    // are marked promo whenever any promo info exists.
    private fun isPromo(verifyPriceInfo: VerifyPriceInfo): Boolean =
        verifyPriceInfo.promoInfo?.promoTypeInfo?.isPromo == true

    private fun handleSettingsClick() {
        postEffect(Effect.Settings)
    }

    private fun handleScanError(error: Throwable) {
        launch {
            // Scan errors appear as an error snackbar carrying the exception message, unless
            // printing or the success dialog blocks scanner events.
            if (isIgnoringScannerEvents()) return@launch
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = getString(Res.string.features_price_tag_verification_v2__scanner_error),
                    description = error.message
                )
            )
        }
    }

    private fun handleNewBarcode(barcode: UiBarcode) {
        // The guard runs synchronously here, so manual entries are also refused while printing.
        if (isIgnoringScannerEvents()) return
        // Only the immediately previous barcode is remembered. Scanning A then A posts Attention
        // for the second scan and stops, while A, B, A processes all three.
        if(scannedBarcode == barcode) {
            postEffect(Effect.Attention)
            return
        }
        scannedBarcode = barcode
        // The first barcode of a new session creates the verification document. The number is
        // stored before this barcode is verified, so later scans go straight to verification.
        if(documentNumber == null) {
            launch {
                updateState { it.copy(isLoading = true) }
                // Failures are logged; cancellation is rethrown if the coroutine is no longer active
                runCatching {
                    createVerificationUseCase.invoke()
                }.onFailure {
                    Logger.e(it) { "" }
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }.onSuccess {
                    updateState { it.copy(isLoading = false) }
                    documentNumber = it.documentNumber
                    // Records that this screen created the document; this later becomes
                    // isNewDocument when returning to it.
                    isDocumentCreated = true
                    addPriceTadToVerification(barcode)
                }.onFailure { throwable ->
                    updateState { it.copy(isLoading = false) }
                    if (throwable is Exception) onException(throwable)
                }
            }
        }
        else{
            addPriceTadToVerification(barcode)
        }
    }

    private fun addPriceTadToVerification(barcode: UiBarcode)
    {
        val docNumber = documentNumber ?: return
        launch {
            // The limit is checked inside the coroutine before loading starts, so a refused scan
            // makes no server call and leaves the counter unchanged.
            if (counterPriceTag >= MAX_NUMBER_PRICE_TAG) {
                val message = getString(
                    Res.string.features_price_tag_verification_v2__limit_reached_pricetags,
                    MAX_NUMBER_PRICE_TAG
                )
                showDialog(DialogConfig.Error(description = message, onDismissRequest = { hideDialog() }))
                return@launch
            }
            updateState { it.copy(isLoading = true) }
            runCatching {
                // Verifies the raw barcode value within the current document and creates a
                // position for it; the status of the result drives priceTagAnalysis.
                verifyAndCreatePositionUseCase.invoke(docNumber, barcode.value)
            }.onFailure {
                Logger.e(it) { "" }
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.onSuccess {
                updateState { it.copy(isLoading = false) }
                priceTagAnalysis(it)
            }.onFailure { throwable ->
                updateState { it.copy(isLoading = false) }
                // Lookup failures go to the task-manager error handling instead of onException.
                handleTaskManagerError(throwable, taskManagerErrorHandler)
            }
        }
    }

    private fun priceTagAnalysis(verifyPriceInfo: VerifyPriceInfo) {
        // Each status has its own handler. The incorrect, missing and not-verified branches clear
        // isAllCorrect.
        when (verifyPriceInfo.verificationStatus) {
            VerificationStatus.PRICE_TAG_CORRECT -> handlePriceTagCorrect(verifyPriceInfo.stock)
            VerificationStatus.PRICE_TAG_INCORRECT -> handlePriceTagIncorrect(verifyPriceInfo)
            VerificationStatus.PRICE_TAG_MISSING -> handlePriceTagMissing(verifyPriceInfo)
            VerificationStatus.NOT_VERIFIED -> {
                isAllCorrect = false
                handleNotVerified(verifyPriceInfo)
            }

            // An article-missing result changes nothing: the counter is not increased and no
            // feedback is given here.
            VerificationStatus.ARTICLE_MISSING -> {}
        }
    }

    private fun handlePriceTagCorrect(stock: Double?) {
        // A correct tag is counted whatever its stock.
        incrementCounterPriceTag()
        // Products still in stock need no further attention
        if (stock != null && stock > 0.0) return
        // Example: stock 3.0 returns silently, while stock 0.0 or no stock value signals attention
        // and shows the zero-balance dialog.
        postEffect(Effect.Attention)
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_price_tag_verification_v2__product_zero_balance),
                    description = getString(Res.string.features_price_tag_verification_v2__remove_price_tag),
                    onDismissRequest = {
                        hideDialog()
                    },
                ),
            )
        }
    }

    private fun handlePriceTagIncorrect(verifyPriceInfo: VerifyPriceInfo) {
        isAllCorrect = false
        postEffect(Effect.Attention)
        val stock = verifyPriceInfo.stock
        // With stock above zero the tag may be auto-printed; if auto-print does not start, the
        // callback queues it.
        if (stock != null && stock > 0.0) {
            tryAutoPrint(verifyPriceInfo) {
                addPriceTagToPrintQueue(verifyPriceInfo)
            }
        } else {
            // With zero or unknown stock the tag is queued and the zero-stock dialog is shown.
            addPriceTagToPrintQueue(verifyPriceInfo)
            showZeroBalanceIncorrectDialog()
        }
        // Counted after the print decision, on both branches.
        incrementCounterPriceTag()
    }

    private fun showZeroBalanceIncorrectDialog() {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_price_tag_verification_v2__product_zero_balance_incorrect),
                    description = getString(Res.string.features_price_tag_verification_v2__remove_price_tag_or_print),
                    onDismissRequest = {
                        hideDialog()
                    },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_price_tag_verification_v2__product_not),
                            onClick = {
                                hideDialog()
                            },
                            isPrimary = false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_price_tag_verification_v2__on_print),
                            onClick = {
                                hideDialog()
                            },
                            isPrimary = true,
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * Пытаемся напечатать ценник по hmLayout в зависимости от настроек печати и доступных принтеров
     *
     * @return false, если ценник отправлен в очередь печати,
     * true, если печать запущена на мобильном принтере
     */
    private fun tryPrintOnMobile(verifyPriceInfo: VerifyPriceInfo, hmLayout: HmLayout): Boolean =
        if (isIgnoringScannerEvents()) {
            // While a print runs or the success dialog is up, no second print starts; the tag is
            // queued instead.
            addPriceTagToPrintQueue(verifyPriceInfo)
            false
        } else {
            // The printer comes from the current settings, not from the state status that
            // tryAutoPrint checked.
            val mobilePrinter = printSettings.printers
                .firstOrNull { it.type == PrinterType.MOBILE && it.isActive }
            if (mobilePrinter == null) {
                addPriceTagToPrintQueue(verifyPriceInfo)
                false
            } else {
                val defaultHmSize = hmLayout.sizes.firstOrNull { it.defaultFlag }
                // Example: with sizes [A, B] and only B flagged default, B is used; with no
                // flagged size, A is used. With no sizes at all, the layout has no name, takes the
                // HmLayout code and gets a false flag.
                val defaultSize = defaultHmSize ?: hmLayout.sizes.firstOrNull()

                val tag = PriceTagForPrint(
                    plu = verifyPriceInfo.article,
                    currentPrinter = mobilePrinter,
                    currentLayout = Layout(
                        defaultSize?.name,
                        defaultSize?.code ?: hmLayout.code,
                        defaultSize?.defaultFlag ?: false
                    ),
                )

                // Set before launching, so the scanner guard applies at once.
                isPrintInProgress = true

                launch {
                    try {
                        updateState { it.copy(isLoading = true) }
                        val printPriceTagResult: Result<PriceTagsPrintResult> = try {
                            Result.success(printPriceTagUseCase.invoke(tag))
                        } catch (t: Throwable) {
                            Logger.e("", t)
                            if (t is CancellationException) {
                                currentCoroutineContext().ensureActive()
                            }
                            Result.failure(t)
                        }
                        // A failed mobile print falls back to the queue and shows the error
                        // dialog; a success may show the sent-to-printer dialog.
                        printPriceTagResult
                            .onSuccess { handlePrintResult(it, isMobilePrinter = true) }
                            .onFailure { t ->
                                addPriceTagToPrintQueue(verifyPriceInfo)
                                if (t is Exception) onException(t)
                            }
                    } finally {
                        // Cleared in finally whatever the outcome, including cancellation.
                        isPrintInProgress = false
                        updateState { it.copy(isLoading = false) }
                    }
                }

                // True means only that the print was launched; its outcome is handled inside the
                // coroutine.
                true
            }
        }

    private suspend fun handlePrintResult(printPriceTagResult: PriceTagsPrintResult, isMobilePrinter: Boolean) {
        // Becomes true when the first request printed any item or when any remaining group does;
        // it only decides whether the success dialog appears.
        var allPriceTagPrinted = false
        val remainingGroups = printPriceTagResult.groupPrintPrice ?: emptyList()

        if (printPriceTagResult.printedItems.isNotEmpty()) {
            allPriceTagPrinted = true
        }

        // Remaining groups are printed only when the result says more can be printed and actually
        // lists groups.
        if (printPriceTagResult.isExistToNextPrint && remainingGroups.isNotEmpty()) {
            val remainingPrinted = try {
                processNextPrintGroup(remainingGroups)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                // An Exception from a group ends handling with the error dialog and no success
                // dialog; other non-cancellation Throwables end it silently.
                if (t !is Exception) return
                return onException(t)
            }

            if (remainingPrinted) {
                allPriceTagPrinted = true
            }
        }

        if (isMobilePrinter) {
            // Одинарную печать выполнили только мобилкой и только если она была инициирована
            if (allPriceTagPrinted) {
                // Example: the first request prints nothing but a remaining group prints one tag.
                // With a mobile printer the success dialog then appears, and it blocks scanner
                // events until OK closes it.
                val message = getString(Res.string.features_price_tag_verification_v2__sent_to_mobile_printer)
                val okButtonTitle = getString(Res.string.features_price_tag_verification_v2__ok)
                showDialog(
                    dialogConfig = DialogConfig.Success(
                        description = message,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = okButtonTitle,
                                onClick = ::hideDialog,
                            )
                        )
                    )
                )
            }
        }
    }

    // Prints the groups one after another; returns true if any group printed at least one item.
    private suspend fun processNextPrintGroup(groups: List<PrintPriceRequestWithMessage>): Boolean {
        var hasAnySuccess = false
        // Every group is sent even after one has printed, because the print call runs before the
        // flag is combined. An exception from any group stops the remaining ones and propagates to
        // handlePrintResult.
        groups.forEach { printPriceRequestWithMessage ->
            val result = printPriceTagUseCase.printPrice(printPriceRequestWithMessage.printPrice)
            hasAnySuccess = hasAnySuccess || result.printedItems.isNotEmpty()
        }
        return hasAnySuccess
    }

    private fun showLayoutSelectionBottomSheet(
        verifyPriceInfo: VerifyPriceInfo,
        layoutsSizes: List<HmLayout.HmLayoutSize>
    ) {
        // Opens the sheet, replacing any sheet config already shown.
        layoutSelectionSlotNavigation.navigate {
            // The caller passes sizes taken from a non-empty layout list, so first() finds an
            // element here.
            val layoutName = verifyPriceInfo.layouts?.first()?.name.orEmpty()
            // Codes and names are built from the same list in the same order; the slot factory
            // relies on this when pairing them by index.
            val layoutSizes = layoutsSizes.map { it.code }
            val layoutNames = layoutsSizes.map { it.name }
            LayoutSelectionBottomSheetConfig(
                layoutName,
                layoutSizes,
                layoutNames
            )
        }
    }

    private fun handlePriceTagMissing(verifyPriceInfo: VerifyPriceInfo) {
        isAllCorrect = false
        // Stored for the layout sheet, whose print and dismiss handlers read it later.
        pendingVerifyPriceInfo = verifyPriceInfo
        
        val layouts = verifyPriceInfo.layouts?.firstOrNull()?.sizes
        
        // A first layout without sizes leaves nothing to choose, so the tag is queued and counted
        // at once.
        if (layouts.isNullOrEmpty()) {
            addPriceTagToPrintQueue(verifyPriceInfo)
            incrementCounterPriceTag()
        } else {
            // Cancel or dismiss queues the tag, and next opens the layout sheet. In the sheet,
            // printing uses the chosen size and dismissal queues the pending tag.
            launch {
                val titleText = getString(Res.string.features_price_tag_verification_v2__scanned_product)
                val message = getString(Res.string.features_price_tag_verification_v2__select_price_tag_send_print)
                val cancelText = getString(Res.string.features_price_tag_verification_v2__cancel)
                val nextText = getString(Res.string.features_price_tag_verification_v2__next)
                
                val buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        cancelText,
                        {
                            addPriceTagToPrintQueue(verifyPriceInfo)
                            hideDialog()
                        },
                        false
                    ),
                    BaseScreenComponent.DialogConfig.Button(
                        nextText,
                        {
                            hideDialog()
                            showLayoutSelectionBottomSheet(verifyPriceInfo, layouts)
                        },
                        true
                    )
                )
                
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = titleText,
                        description = message,
                        onDismissRequest = {
                            addPriceTagToPrintQueue(verifyPriceInfo)
                            hideDialog()
                        },
                        buttons = buttons
                    )
                )
            }
            
            // Counted right away, before the user answers, because the dialog is shown in its own
            // coroutine.
            incrementCounterPriceTag()
        }
    }

    private fun handleNotVerified(verifyPriceInfo: VerifyPriceInfo) {
        // Attention is signalled before the document check, so it fires even when nothing else
        // happens.
        postEffect(Effect.Attention)

        // Without a document the position is neither updated nor counted.
        val documentNumber = documentNumber ?: return
        launch {
            val result = try {
                // Marks the scanned position as price-tag missing on the server, using the stored
                // code of that status.
                updateVerificationPositionUseCase.invoke(
                    documentNumber = documentNumber,
                    positionId = verifyPriceInfo.positionId,
                    verificationStatus = VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING.status
                )
                Result.success(Unit)
            } catch (exception: Throwable) {
                Logger.e("", exception)
                // Rethrows if the coroutine itself has been cancelled
                if (exception is CancellationException) coroutineContext.ensureActive()
                Result.failure(exception)
            }
            // On failure only the error dialog appears; the tag is neither counted nor queued.
            result.onFailure { exception ->
                exception.let { if (it is Exception) onException(it) }
            }.onSuccess {
                // After the update the tag is counted. If the loaded paper matches, it is printed
                // at once; otherwise it is queued.
                incrementCounterPriceTag()
                tryAutoPrint(verifyPriceInfo) {
                    addPriceTagToPrintQueue(verifyPriceInfo)
                }
            }
        }
    }

    private fun tryAutoPrint(verifyPriceInfo: VerifyPriceInfo, onPrintNotStarted: () -> Unit): Boolean {
        // Example: a promo tag needs yellow paper. With white paper loaded, no paper selected or
        // the printer off, the status differs and the tag is queued through onPrintNotStarted.
        val requiredPaperColor = if (isPromo(verifyPriceInfo)) PrinterPaper.YELLOW else PrinterPaper.WHITE
        val requiredStatus = when (requiredPaperColor) {
            PrinterPaper.DEFAULT -> MobilePrinterStatus.PAPER_NOT_SELECTED
            PrinterPaper.WHITE -> MobilePrinterStatus.PAPER_WHITE
            PrinterPaper.YELLOW -> MobilePrinterStatus.PAPER_YELLOW
        }

        if (state.value.mobilePrinterStatus != requiredStatus) {
            onPrintNotStarted()
            return false
        }

        // Without any layout nothing can be printed, so the fallback runs.
        val hmLayout = verifyPriceInfo.layouts?.firstOrNull()

        if (hmLayout == null) {
            onPrintNotStarted()
            return false
        }

        // From here, tryPrintOnMobile queues the tag itself when it cannot start, so
        // onPrintNotStarted is not called on that path.
        return tryPrintOnMobile(verifyPriceInfo, hmLayout)
    }

    private fun addPriceTagToPrintQueue(verifyPriceInfo: VerifyPriceInfo) {
        // Repeated calls for the same tag add repeated entries, which are later merged into one
        // entry with a copy count.
        scannedPriceTags.add(verifyPriceInfo)

        launch {
            showSnackbar(
                snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    description = getString(Res.string.features_price_tag_verification_v2__added_to_print_queue)
                ),
                snackbarDuration = SnackbarDuration.Short
            )
        }
    }

    // The field and the state are updated together; the back click and the limit check read the
    // field.
    private fun incrementCounterPriceTag() {
        counterPriceTag++
        updateState {
            it.copy(
                counterPriceTag = counterPriceTag
            )
        }
    }

    // Overrides the base handling: every error shown here gets a single Close button, and
    // dismissing the dialog also hides it.
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorDialog(listOf(createCloseButton())) {
                hideDialog()
            }
        }
    }

    // Suspends because the button text is loaded from resources.
    private suspend fun createCloseButton(): BaseScreenComponent.DialogConfig.Button {
        return BaseScreenComponent.DialogConfig.Button(
            text = getString(Res.string.features_price_tag_verification_v2__close),
            onClick = ::hideDialog
        )
    }
}
