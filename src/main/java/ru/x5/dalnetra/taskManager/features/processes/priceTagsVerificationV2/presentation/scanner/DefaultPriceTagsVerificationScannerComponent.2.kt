package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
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

/**
 * Scanner screen for price tag verification. existingPositions only seeds the all-correct flag,
 * which is true when no position is incorrect, including when the list is empty.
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

    /**
     * Resolved lazily from the component scope on first access.
     */
    private val analytics: PriceTagsVerificationScannerAnalytics by scope.inject()

    private val createVerificationUseCase: CreateVerificationUseCase by scope.inject()
    private val verifyAndCreatePositionUseCase: VerifyAndCreatePositionUseCase by scope.inject()
    private val verificationReleaseUseCase: VerificationReleaseUseCase by scope.inject()
    private val updateVerificationPositionUseCase: UpdateVerificationPositionUseCase by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()
    private val printPriceTagUseCase: PrintPriceTagUseCase by scope.inject()
    /**
     * Unlike the dependencies above, this one is resolved through the component's own inject
     * rather than from scope.
     */
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject<TaskManagerErrorHandler>()

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Child context key "scanHardware" must be unique among this component's children.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    // Состояние проверки этикеток
    private var isAllCorrect = existingPositions.none { it.verificationStatus.isIncorrect() }
    private val scannedPriceTags = mutableListOf<VerifyPriceInfo>()
    private var scannedBarcode: UiBarcode? = null
    /**
     * A set, so the same position id is recorded once however often it is added.
     */
    private val printedPositionIds = mutableSetOf<String>()
    private var isDocumentCreated = false
    private var isPrintInProgress = false
    private var pendingVerifyPriceInfo: VerifyPriceInfo? = null
    /**
     * Starts with an empty printer list and stays that way until the settings flow emits its first
     * value.
     */
    private var printSettings: PrintSettings = PrintSettings(emptyList())

    private val manualEnterBottomSheetSlotNavigation =
        SlotNavigation<ManualEnterBottomSheetConfig>()

    /**
     * A manually entered value goes down the same path as a hardware scan, marked with UNKNOWN
     * format and isManual = true, and the sheet is dismissed only after it has been handled.
     */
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
                    onClose = { manualEnterBottomSheetSlotNavigation.dismiss() },
                    onConfirm = { value ->
                        handleNewBarcode(
                            UiBarcode(value, format = UiBarcodeFormat.UNKNOWN, isManual = true)
                        )
                        manualEnterBottomSheetSlotNavigation.dismiss()
                    }
                )
            },
        )

    private val layoutSelectionSlotNavigation =
        SlotNavigation<LayoutSelectionBottomSheetConfig>()

    /**
     * Slot keys must differ within this component; the config serializer lets the open sheet be
     * restored after the component is recreated.
     */
    override val layoutSelectionBottomSheetSlot: Value<ChildSlot<LayoutSelectionBottomSheetConfig, LayoutSelectionBottomSheetComponent>> =
        childSlot(
            source = layoutSelectionSlotNavigation,
            serializer = LayoutSelectionBottomSheetConfig.serializer(),
            key = "LayoutSelectionBottomSheetSlot",
            childFactory = { configuration, childContext ->
                DefaultLayoutSelectionBottomSheetComponent(childContext, configuration)
            },
        )

    /**
     * Analytics lifecycle hooks are registered before the start callback, so they are in place
     * from the first lifecycle event.
     */
    init {
        setupLifecycleAnalyticEvents(analytics)
        // Runs only on the first start, so a stop/start cycle does not add a second collector of
        // print settings; the flow lives in the lifecycle coroutine scope and ends when the
        // component is destroyed.
        lifecycle.doOnStart(isOneTime = true) {
            // Подписываемся на параметры печати
            subscribeOnPrintSettingsUseCase().onEach {
                // Each emission replaces the whole settings object; only the latest value is kept.
                printSettings = it
            }.launchIn(coroutineScope())
        }
    }

    // Scanner events are skipped while printing or while the success dialog is shown
    private fun isIgnoringScannerEvents(): Boolean =
        isPrintInProgress ||
            dialogSlot.value.child?.configuration is BaseScreenComponent.DialogConfig.Success
}
