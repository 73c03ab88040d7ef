package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationQuantityPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationTobaccoStampUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.CheckReclamationDataMatrixUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteAllReclamationTobaccoStampsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPositionsWithoutDiscrepancyUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.SearchReclamationGoodsItemUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQuantityPositionsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent

/**
 * Screen component for the quantity positions of one reclamation pallet; the initial state holds
 * only the reclamation and pallet it was given.
 */
class DefaultReclamationQuantityPositionsComponent(
    componentContext: ComponentContext,
    reclamation: Reclamation,
    pallet: ReclamationPallet,
    initMessage: String? = null,
    onRoute: (Route) -> Unit
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initState = State(
        reclamation = reclamation,
        pallet = pallet
    ),
    onRouteAction = onRoute
), ReclamationQuantityPositionsComponent {

    companion object {
        /**
         * These keys identify children of this component context, so each must be unique among
         * them and stay unchanged for saved state to restore.
         */
        private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlot"
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }

    private val getReclamationPalletPositionsUseCase: GetReclamationPalletPositionsUseCase by scope.inject()
    private val deleteReclamationPositionsUseCase: DeleteReclamationPositionsUseCase by scope.inject()
    private val deleteReclamationPositionsWithoutDiscrepancyUseCase: DeleteReclamationPositionsWithoutDiscrepancyUseCase by scope.inject()
    private val addReclamationQuantityPositionUseCase: AddReclamationQuantityPositionUseCase by scope.inject()
    private val deleteAllReclamationTobaccoStampsUseCase: DeleteAllReclamationTobaccoStampsUseCase by scope.inject()
    private val searchReclamationGoodsItemUseCase: SearchReclamationGoodsItemUseCase by scope.inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()
    private val checkReclamationDataMatrixUseCase: CheckReclamationDataMatrixUseCase by scope.inject()
    private val addReclamationTobaccoStampUseCase: AddReclamationTobaccoStampUseCase by scope.inject()
    private val getReclamationPalletPositionUseCase: GetReclamationPalletPositionUseCase by scope.inject()
    private val getReceiptUseCase: GetReceiptUseCase by scope.inject()
    private val analytics: ReclamationQuantityPositionsAnalytics by scope.inject()

    private val logger = Logger.withTag(this::class.simpleName.toString())

    /**
     * The scan hardware child gets its own child context, so its lifecycle follows this
     * component's.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(KEY_SCAN_HARDWARE)
    )

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The config is serialized so the open sheet can be restored with saved state. With
     * handleBackButton set, back closes the sheet before it reaches the screen.
     */
    override val bottomSheetSlot: Value<ChildSlot<BottomSheetConfig, ReclamationQuantityPositionsComponent.BottomSheet>> = childSlot(
        bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = BOTTOM_SHEET_SLOT_KEY,
        handleBackButton = true,
        childFactory = ::bottomSheetChild
    )

    init {
        setupLifecycleAnalyticEvents(analytics)

        lifecycle.doOnCreate {
            // doOnCreate fires once per component, so initMessage is shown a single time even
            // across later restarts; a null or blank message is skipped.
            if (!initMessage.isNullOrBlank()) sendIntent(ShowMessage(initMessage))
        }
        // doOnStart fires on every start, not just the first one, so the pallet is reloaded each
        // time the screen returns to the foreground.
        lifecycle.doOnStart { sendIntent(InternalIntent.LoadReclamationPallet(false)) }

        // repeatOnLifecycle cancels this block whenever the lifecycle drops below RESUMED and
        // starts it again on each resume, so collectWhileResumed never runs while the screen is
        // paused or stopped.
        launch { repeatOnLifecycle(Lifecycle.State.RESUMED) { collectWhileResumed() } }
    }
}
