package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.SingleScanConfiguration
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingParams
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddOrUpdateProductUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddProductToLocalStocktakingUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetProductUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetSingleScanConfigurationUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.LoadMovementItemsUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.analytics.SingleScanComponentAnalytics
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.DefaultWriteOffReasonSelectorComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.WriteOffReasonSelectorComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiWriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddProductToWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffReasonsUseCase

/**
 * Screen component for a single scanned barcode: it feeds scanner input into handling and opens a
 * write-off reason selector in a child slot.
 */
class DefaultSingleScanComponent(
    val barcode: UiBarcode,
    componentContext: ComponentContext,
    onRoute: (SingleScanComponent.Route) -> Unit
): DefaultScreenMviComponent<SingleScanComponent.Intent, SingleScanComponent.State, SingleScanComponent.Effect, SingleScanComponent.Route>(
    componentContext,
    SingleScanComponent.State(),
    onRoute
), SingleScanComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val getProductUseCase: GetProductUseCase by inject()
    private val addOrUpdateProductUseCase: AddOrUpdateProductUseCase by inject()
    private val loadMovementItemsUseCase: LoadMovementItemsUseCase by inject()
    private val subscribeOnPrintersUseCase: SubscribeOnPrintersUseCase by inject()
    private val addToPrintQueueUseCase: AddToPrintQueueUseCase by inject()
    private val singleScanComponentAnalytics: SingleScanComponentAnalytics by inject()
    private val addOrUpdateMarkdownProductUseCase: AddOrUpdateMarkdownProductUseCase by inject()
    private val getSingleScanConfigurationUseCase: GetSingleScanConfigurationUseCase by inject()
    private val buildDataForWriteOffUseCase: BuildDataForWriteOffUseCase by inject()
    private val getWriteOffReasonsUseCase: GetWriteOffReasonsUseCase by inject()
    private val addProductToWriteOffUseCase: AddProductToWriteOffUseCase by inject()
    private val addProductToLocalStocktakingUseCase: AddProductToLocalStocktakingUseCase by inject()

    private var configuration = SingleScanConfiguration()
    private var layout: UiLayout? = null
    private var writeOffReasons: List<WriteOffReason> = emptyList()
    private var productData: ProductWithStacks? = null

    /**
     * The "scanHardware" key must stay unique among this component's child contexts.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext("scanHardware")
    )

    /**
     * The slot's configuration is the list of reasons itself, so opening the selector with a list
     * builds the child from it.
     */
    private val writeOffReasonNavigation = SlotNavigation<List<UiWriteOffReason>>()

    /**
     * With a null serializer the open selector is not saved or restored with component state. The
     * back button closes it through the slot.
     */
    override val writeOffReasonSlot: Value<ChildSlot<*, WriteOffReasonSelectorComponent>> =
        childSlot(
            source = writeOffReasonNavigation,
            serializer = null,
            key = "writeOffReasonSlot",
            handleBackButton = true
        ) { reasons, childComponentContext ->

            DefaultWriteOffReasonSelectorComponent(
                componentContext = childComponentContext,
                reasons = reasons,
                onReasonChosen = { reason ->
                    writeOffReasonNavigation.dismiss()
                    addProductToWriteOff(reason)
                },
                onDismiss = {
                    writeOffReasonNavigation.dismiss()
                }
            )
        }

    private var lastAddToLocalStocktakingParams: AddProductToLocalStocktakingParams? = null

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        setupLifecycleAnalyticEvents(this, singleScanComponentAnalytics)

        // These calls run once, when the component is created, unlike the block below, which
        // reruns on every resume.
        loadConfiguration()

        //подписка на настройки печати
        subscribeOnPrintSettings()

        loadProducts()

        launch {
            // The block starts each time the lifecycle reaches RESUMED and is cancelled when it
            // drops below, so scanner collection stops while the screen is not resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                //очистка стейта при возвращении на эран
                updateState {
                    // Only availableActions survives the reset. All other state returns to its
                    // defaults.
                    State(
                        availableActions = state.availableActions,
                    )
                }

                // This reads the availableActions kept by the reset above, so reasons load on each
                // resume only while single-product write-off is allowed.
                if (state.availableActions.sendSingleProductWriteOff) {
                    loadWriteOffReasons()
                }

                //подписка на сканер
                scanHardwareComponent.barcode.collectLatest { barcode ->
                    if (writeOffReasonSlot.value.child == null) {
                        // Scans are ignored while the reason selector is open. collectLatest
                        // cancels an unfinished handleBarcode when a newer barcode arrives.
                        handleBarcode(barcode.data)
                    }
                }
            }
        }
    }
}
