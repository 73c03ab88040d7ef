package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.usecase.ApplyExternalIncomingsPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.AutoBoundVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.BoundVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearPositionExciseAlcoholStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.ConfirmIndividualWarningUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.FindPositionByBarcodeUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.NullifyMarkablePositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.RequestVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveCorrectedIncomingsPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.UpdatePackingListUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ExternalIncomingsPositionsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.DefaultExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent

/**
 * Screen component for the positions of an external incoming receipt. The initial state is built
 * from the passed receipt, the archive flag and an optional barcode, which is null unless given.
 */
internal class DefaultExternalIncomingsPositionsComponent(
    componentContext: ComponentContext,
    onRoute: (route: Route) -> Unit,
    initialReceipt: Receipt,
    isArchive: Boolean,
    initialBarcode: String? = null,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    State(
        initialReceipt = initialReceipt,
        isArchive = isArchive,
        initialBarcode = initialBarcode,
    ),
    onRoute,
),
    ExternalIncomingsPositionsComponent {

    /**
     * Use cases are resolved lazily from the component scope on first access, not at construction.
     */
    private val getExternalPalletPositionListUseCase by scope.inject<GetExternalPalletPositionListUseCase>()
    private val getReceiptUseCase by scope.inject<GetReceiptUseCase>()
    private val saveCorrectedIncomingsPositionsUseCase by scope.inject<SaveCorrectedIncomingsPositionsUseCase>()
    private val findPositionByBarcodeUseCase by scope.inject<FindPositionByBarcodeUseCase>()
    private val applyExternalIncomingsPositionsUseCase by scope.inject<ApplyExternalIncomingsPositionsUseCase>()
    private val updatePackingListUseCase by scope.inject<UpdatePackingListUseCase>()
    private val confirmIndividualWarningUseCase by scope.inject<ConfirmIndividualWarningUseCase>()
    private val nullifyMarkablePositionUseCase by scope.inject<NullifyMarkablePositionUseCase>()
    private val boundVeterinaryCertificatesUseCase by scope.inject<BoundVeterinaryCertificatesUseCase>()
    private val autoBoundVeterinaryCertificatesUseCase by scope.inject<AutoBoundVeterinaryCertificatesUseCase>()
    /**
     * simpleName is nullable; toString turns a missing name into the text "null" rather than
     * failing.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())
    private val clearPositionExciseAlcoholStampsUseCase by scope.inject<ClearPositionExciseAlcoholStampsUseCase>()
    private val analytics by scope.inject<ExternalIncomingsPositionsAnalytics>()
    private val requestVeterinaryCertificatesUseCase by scope.inject<RequestVeterinaryCertificatesUseCase>()

    /**
     * The child context key must stay unique among this component's child contexts.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

    /**
     * Results from the sheets come back into this component through onBottomSheetHostResult.
     */
    override val bottomSheetHost: ExternalIncomingsPositionsBSHostComponent =
        DefaultExternalIncomingsPositionsBSHostComponent(
            componentContext = componentContext,
            callback = { result -> onBottomSheetHostResult(result) },
        )

    init {
        setupLifecycleAnalyticEvents(analytics)
        // isOneTime = false makes the refresh run on every start, not only the first, so data is
        // reloaded each time the screen comes back to the foreground.
        doOnStart(isOneTime = false) {
            refreshData()
        }
        // Forward hardware scanner barcodes as intents while the lifecycle is active
        launch {
            // Collection is cancelled on stop and restarted on the next start; launchIn(this) ties
            // it to that block's scope, so barcodes scanned while stopped are never turned into
            // intents.
            repeatOnLifecycle {
                scanHardwareComponent
                    .barcodeFlow
                    .onEach { intent(Intent.OnBarcodeScanned(it)) }
                    .launchIn(this)
            }
        }
    }

}
