package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.ApplyGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteLocalGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteLocalGoodsReturnPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.FindGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnWithPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.PrintGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.SearchGoodsReturnPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.EditDocumentNameComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent

/**
 * Screen component for the positions of one goods-return document. The initial state holds only
 * documentId and isArchive. Sheets are shown through a single slot, so opening one sheet replaces
 * any sheet already open.
 */
class DefaultGoodsReturnPositionsComponent(
    componentContext: ComponentContext,
    documentId: Long,
    isArchive: Boolean,
    printOnOpen: Boolean = false,
    onRoute: (GoodsReturnPositionsComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<GoodsReturnPositionsComponent.Intent, GoodsReturnPositionsComponent.State, GoodsReturnPositionsComponent.Effect, GoodsReturnPositionsComponent.Route>(
    componentContext = componentContext,
    initialState = GoodsReturnPositionsComponent.State(documentId, isArchive),
    onRoute = onRoute
),
    GoodsReturnPositionsComponent {

    private companion object {
        /**
         * Child keys must be unique among the children of this component's context. Reusing a key
         * for another child or slot clashes with these.
         */
        const val KEY_SCAN_HARDWARE = "goodsReturnPositionsScanHardware"
        const val BOTTOM_SHEET_SLOT_KEY = "goodsReturnPositionsBottomSheetSlot"

        const val DUE_DATE_MAX_YEARS = 2
    }

    private var activeEditNameComponent: EditDocumentNameComponent? = null
    private var dueDatePickerGeneration: Int = 0
    private var dueDateUpdateJob: Job? = null
    private var mutatingJob: Job? = null
    private var refreshJob: Job? = null
    private var systemPrinter: Printer? = null

    private val getGoodsReturnWithPositionsUseCase: GetGoodsReturnWithPositionsUseCase by scope.inject()
    private val applyGoodsReturnClaimUseCase: ApplyGoodsReturnClaimUseCase by scope.inject()
    private val updateGoodsReturnClaimUseCase: UpdateGoodsReturnClaimUseCase by scope.inject()
    private val printGoodsReturnClaimUseCase: PrintGoodsReturnClaimUseCase by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()
    private val searchGoodsReturnPositionsUseCase: SearchGoodsReturnPositionsUseCase by scope.inject()
    private val findGoodsReturnPositionUseCase: FindGoodsReturnPositionUseCase by scope.inject()
    private val updateGoodsReturnPositionUseCase: UpdateGoodsReturnPositionUseCase by scope.inject()
    private val deleteLocalGoodsReturnPositionsUseCase: DeleteLocalGoodsReturnPositionsUseCase by scope.inject()
    private val deleteLocalGoodsReturnPositionUseCase: DeleteLocalGoodsReturnPositionUseCase by scope.inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()
    private val deleteGoodsReturnPositionUseCase: DeleteGoodsReturnPositionUseCase by scope.inject()
    /**
     * This one is resolved without scope, unlike the use cases above, so it does not come from
     * this component's Koin scope.
     */
    private val auraDevice: AuraDevice by inject()

    /**
     * Kept in a var, unlike the constructor parameter, so the request can change after
     * construction.
     */
    private var pendingPrintOnOpen: Boolean = printOnOpen

    /**
     * The scanner child gets its own LifecycleRegistry instead of following the screen alone. It
     * stays in the initial state until resume is called below, so it does not handle scans before
     * the screen has started.
     */
    private val scanHardwareLifecycle = LifecycleRegistry()
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(
            key = KEY_SCAN_HARDWARE,
            lifecycle = scanHardwareLifecycle
        )
    )

    private val bottomSheetNavigation: SlotNavigation<BottomSheetConfig> = SlotNavigation()

    /**
     * With a null serializer the slot configuration is not saved, so an open bottom sheet is not
     * restored when state is recreated. Back presses close the open sheet before they reach the
     * screen.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, GoodsReturnPositionsComponent.BottomSheetChild>> = childSlot(
        source = bottomSheetNavigation,
        serializer = null,
        key = BOTTOM_SHEET_SLOT_KEY,
        handleBackButton = true,
        childFactory = { config, childContext ->
            when (config) {
                is BottomSheetConfig.Sort -> GoodsReturnPositionsComponent.BottomSheetChild.Sort(
                    createSortComponent(childContext, config)
                )
                is BottomSheetConfig.EditName -> GoodsReturnPositionsComponent.BottomSheetChild.EditName(
                    createEditNameComponent(childContext, config)
                )
                is BottomSheetConfig.PrintCopies -> GoodsReturnPositionsComponent.BottomSheetChild.PrintCopies(
                    createPrintCopyCountComponent(childContext)
                )
                is BottomSheetConfig.EditPosition -> GoodsReturnPositionsComponent.BottomSheetChild.EditPosition(
                    createEditPositionComponent(childContext, config)
                )
                is BottomSheetConfig.Cis -> GoodsReturnPositionsComponent.BottomSheetChild.Cis(
                    createCisComponent(childContext, config)
                )
                is BottomSheetConfig.SelectDefect -> GoodsReturnPositionsComponent.BottomSheetChild.SelectDefect(
                    createSelectDefectComponent(childContext, config)
                )
                is BottomSheetConfig.DeleteCis -> GoodsReturnPositionsComponent.BottomSheetChild.DeleteCis(
                    createDeleteCisComponent(childContext, config)
                )
                is BottomSheetConfig.DeleteQuantity -> GoodsReturnPositionsComponent.BottomSheetChild.DeleteQuantity(
                    createDeleteQuantityComponent(childContext, config)
                )
            }
        }
    )

    init {
        // doOnStart runs on every start, not just the first, so the scanner is resumed each time
        // the screen comes back to the foreground.
        doOnStart {
            scanHardwareLifecycle.resume()
        }
        // Both observers are set up during construction, before the first start callback.
        observeHardwareScanner()
        observePrintSettings()
    }
}
