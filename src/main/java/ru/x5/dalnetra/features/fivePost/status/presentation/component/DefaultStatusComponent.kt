package ru.x5.dalnetra.features.fivePost.status.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.BarcodePrintResultUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ChangeShelfUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.CheckCargoPackingUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GenerateBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetDeliveryInfoUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetPrintersUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetStatusUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.LinkBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.PrintCargoBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.UnlinkBarcodeUseCase

/**
 * MVI component for the status screen. It starts from a default State, reports navigation through
 * onRoute, and may be created with no initial barcode.
 */
class DefaultStatusComponent(
    componentContext: ComponentContext,
    private val initialBarcode: String?,
    onRoute: (UnaMigrationStatusComponent.Route) -> Unit,
) : UnaMigrationStatusComponent,
    BaseFivePostMviComponent<
        UnaMigrationStatusComponent.Intent,
        UnaMigrationStatusComponent.State,
        UnaMigrationStatusComponent.Effect,
        UnaMigrationStatusComponent.Route,
    >(
        componentContext = componentContext,
        initialState = UnaMigrationStatusComponent.State(),
        onRoute = onRoute,
    ) {
    /**
     * Stays null until set, so code that reads it must handle the case where point info has not
     * been loaded yet.
     */
    private var pointInfo: PointInfo? = null

    // Use cases are resolved from the component's own Koin scope
    private val getPointInfoUseCase: GetPointInfoUseCase by scope.inject()
    private val getStatusUseCase: GetStatusUseCase by scope.inject()
    private val getDeliveryInfoUseCase: GetDeliveryInfoUseCase by scope.inject()
    private val obtainUseCase: ObtainUseCase by scope.inject()
    private val obtainCheckUseCase: ObtainCheckUseCase by scope.inject()
    private val obtainRejectUseCase: ObtainRejectUseCase by scope.inject()
    private val getShelvesUseCase: GetShelvesUseCase by scope.inject()
    private val changeShelfUseCase: ChangeShelfUseCase by scope.inject()
    private val getShipmentMessageUseCase: GetShipmentMessageUseCase by scope.inject()
    private val generateBarcodeUseCase: GenerateBarcodeUseCase by scope.inject()
    private val getPrintersUseCase: GetPrintersUseCase by scope.inject()
    private val printCargoBarcodeUseCase: PrintCargoBarcodeUseCase by scope.inject()
    private val barcodePrintResultUseCase: BarcodePrintResultUseCase by scope.inject()
    private val checkCargoPackingUseCase: CheckCargoPackingUseCase by scope.inject()
    private val linkBarcodeUseCase: LinkBarcodeUseCase by scope.inject()
    private val unlinkBarcodeUseCase: UnlinkBarcodeUseCase by scope.inject()

    // The device comes from the global Koin context
    private val auraDevice: AuraDevice by inject()

    /**
     * Created as a child with its own context, so it shares this component's lifecycle. Decompose
     * rejects a second child with the same key.
     */
    private val scanHardwareComponent =
        DefaultScanHardwareComponent(
            childContext(key = KEY_SCAN_HARDWARE),
        )

    init {
        // With isOneTime, point info is loaded only on the first start, not again after a stop and
        // restart.
        doOnStart(isOneTime = true) {
            loadPointInfo()
        }

        launch {
            // Starts observeStatusBlock each time the lifecycle reaches the active state and
            // cancels it when the lifecycle leaves that state. This way, observation never runs
            // while the screen is stopped.
            repeatOnLifecycle {
                observeStatusBlock()
            }
        }
    }

    private companion object {
        /**
         * Must differ from the key of every other child context created by this component.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"
        /**
         * These error texts are written as Unicode escapes, so they stay intact whatever the
         * source file encoding.
         */
        private const val NO_PRINTERS_ERROR_DESCRIPTION =
            "\u041d\u0435\u0442 \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b\u0445 \u043f\u0440\u0438\u043d\u0442\u0435\u0440\u043e\u0432"
        private const val PRINT_TIMEOUT_ERROR_DESCRIPTION =
            "\u041f\u0440\u0435\u0432\u044b\u0448\u0435\u043d\u043e \u0432\u0440\u0435\u043c\u044f \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u043e\u0442\u0432\u0435\u0442\u0430 \u043e\u0442 BO"
        private const val UNKNOWN_PRINT_ERROR_DESCRIPTION =
            "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430 BO"
    }
}
