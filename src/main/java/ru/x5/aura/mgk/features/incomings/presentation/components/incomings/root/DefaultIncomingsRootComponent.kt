package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.DefaultIncomingsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DocumentSortType

class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
    startReceiptPallets: Receipt? = null,
    private val onRoute: (IncomingsRootComponent.Route) -> Unit
) : IncomingsRootComponent, ComponentContext by componentContext {

    private val navigation = StackNavigation<Config>()
    /**
     * When a receipt is passed in, the stack starts directly on its pallets screen with no home
     * screen below it, so back from there leaves the flow. The archive flag comes from the receipt
     * itself. After a restore, the stack is rebuilt from the serialized configs and this lambda is
     * not used.
     */
    override val stack: Value<ChildStack<*, IncomingsRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialStack = {
                if (startReceiptPallets != null)
                    listOf(
                        Config.InternalIncomingsPallets(
                            receipt = startReceiptPallets,
                            isArchive = startReceiptPallets.isArchive()
                        )
                    )
                else listOf(Config.IncomingsHome)
            },
            handleBackButton = true,
            childFactory = ::child
        )

    override fun onBackClicked() {
        // Nothing left to pop: leave the incomings flow
        navigation.pop { newStack, oldStack ->
            val isPopped = newStack.size < oldStack.size
            // Decompose's pop keeps a single-entry stack unchanged, so equal sizes mean this was
            // the last screen and the parent has to close the flow.
            if(!isPopped) onRoute(IncomingsRootComponent.Route.Back)
        }
    }

    /**
     * Every Config subtype must have a branch here. Each call builds a new component bound to the
     * child's own context, which ends when that entry leaves the stack.
     */
    internal fun child(config: Config, componentContext: ComponentContext): IncomingsRootComponent.Child =
        when (config) {
            is Config.IncomingsHome -> IncomingsRootComponent.Child.IncomingsHome(
                component = createIncomingsHomeComponent(
                    config = config,
                    componentContext = componentContext
                )
            )

            is Config.IncomingsArchiveHome -> IncomingsRootComponent.Child.IncomingsArchiveHome(
                component = createIncomingsHomeComponent(
                    config = config,
                    componentContext = componentContext,
                    isArchive = true
                )
            )

            is Config.InternalIncomingsPallets -> IncomingsRootComponent.Child.InternalIncomingsPallets(
                component = createInternalIncomingsPalletsComponent(
                    componentContext = componentContext,
                    config.receipt,
                    config.isArchive,
                    config.pallet,
                    config.filteredPalletNumber
                )
            )

            is Config.InternalIncomingsPositions -> IncomingsRootComponent.Child.InternalIncomingsPositions(
                component = createInternalIncomingsPositionsComponent(
                    componentContext = componentContext,
                    config.receipt,
                    config.pallet,
                    config.barcode
                )
            )

            is Config.IncomingsListFilter -> IncomingsRootComponent.Child.IncomingsFilter(
                component = createIncomingsFilterComponent(
                    componentContext = componentContext,
                    filter = config.filter
                )
            )

            is Config.IncomingsHomeScanner -> IncomingsRootComponent.Child.IncomingsPalletsScanner(
                component = createIncomingsHomeScannerComponent(
                    componentContext = componentContext
                )
            )

            is Config.IncomingsPalletsScanner -> IncomingsRootComponent.Child.IncomingsPalletsScanner(
                component = createIncomingsPalletsScannerComponent(componentContext)
            )

            is Config.ExternalIncomingsPositionsScanner -> IncomingsRootComponent.Child.ExternalIncomingsPositionsScanner(
                component = createExternalIncomingPositionsScannerComponent(
                    componentContext
                )
            )

            is Config.CisChildScanner ->
                IncomingsRootComponent.Child.CisChildScanner(
                    component = createCisChildScannerComponent(componentContext, config)
                )

            is Config.IncomingsPalletsSearchScanner -> IncomingsRootComponent.Child.IncomingsPalletsSearchScanner(
                component = createIncomingsPalletsSearchScannerComponent(componentContext, config.receiptId)
            )

            is Config.PrintSettings ->
                IncomingsRootComponent.Child.PrintSettings(
                    component = printSettingsComponent(componentContext)
                )

            is Config.IncomingsTransportViolations ->
                IncomingsRootComponent.Child.IncomingsTransportViolations(
                    component = createIncomingsTransportViolationsComponent(
                        componentContext = componentContext,
                        incomingId = config.incomingId,
                        isArchive = config.isArchive
                    )
                )

            is Config.ExternalIncomingsPositions -> IncomingsRootComponent.Child.ExternalIncomingsPositions(
                component = createExternalIncomingsPositionsComponent(
                    componentContext = componentContext, receipt = config.receipt, isArchive = config.isArchive
                )
            )

            is Config.ExternalIncomingsViolations -> IncomingsRootComponent.Child.ExternalIncomingsViolations(
                component = createExternalIncomingsViolationsComponent(
                    componentContext, config.incomingId, config.violations
                )
            )

            is Config.ExternalIncomingsAlcoholSetPositions -> IncomingsRootComponent.Child.ExternalIncomingsAlcoholSetPositions(
                component = createExternalIncomingsAlcoholSetPositionsComponent(
                    componentContext, config.incomingId, config.position
                )
            )

            is Config.ExternalIncomingsAlcoholSetPositionsScanner -> IncomingsRootComponent.Child.ExternalIncomingsAlcoholSetPositionsScanner(
                component = createExternalIncomingsAlcoholSetPositionsScannerComponent(
                    componentContext
                )
            )

            is Config.ExternalIncomingsPositionAlcoholBox -> IncomingsRootComponent.Child.ExternalIncomingsPositionAlcoholBox(
                component = createExternalIncomingsPositionAlcoholBoxComponent(
                    componentContext, config.receipt, config.position, config.positionInfo
                )
            )

            is Config.ExternalIncomingsPositionAlcoholBoxScanner -> IncomingsRootComponent.Child.ExternalIncomingsPositionAlcoholBoxScanner(
                component = createExternalIncomingsPositionAlcoholBoxScannerComponent(
                    componentContext
                )
            )

            is Config.ExternalIncomingsAddExciseBoxScanner ->
                IncomingsRootComponent.Child.ExternalIncomingsAddExciseBoxScanner(
                    component = createExternalExternalIncomingsAddExciseBoxScannerComponent(
                        componentContext, config.receiptId, config.position, config.box
                    )
                )

            is Config.CommonScanner ->
                IncomingsRootComponent.Child.CommonScanner(
                    component = createCommonScannerComponent(componentContext, config)
                )

            is Config.ExternalIncomingPositionsSearchEvsdFilter ->
                IncomingsRootComponent.Child.ExternalIncomingPositionsSearchEvsdFilter(
                    component = createExternalIncomingPositionsSearchEvsdFilterComponent(
                        componentContext,
                        config.incomingId,
                        config.position
                    )
                )
        }

    /**
     * Live and archive home screens share one implementation and differ only by isArchive, which
     * defaults to the live list. Routes from either one are handled here in the same way.
     */
    private fun createIncomingsHomeComponent(
        config: Config,
        componentContext: ComponentContext,
        isArchive: Boolean = false
    ): IncomingsHomeComponent = DefaultIncomingsHomeComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {

                // Back goes through the stack rather than straight to the parent. An archive home
                // pops back to the live home, and only a home at the bottom of the stack exits the
                // flow.
                IncomingsHomeComponent.Route.Back -> onBackClicked()
                // The archive is pushed on top of the current home, so back from it returns to the
                // live list instead of replacing it.
                IncomingsHomeComponent.Route.GoToArchive -> handleGoToArchive()
                is IncomingsHomeComponent.Route.Filter -> goToIncomingsListFilter(route.filter)
                is IncomingsHomeComponent.Route.Sort -> openIncomingsSortBottomSheet(
                    route.sortType,
                    route.isNeedGrouping,
                    isArchive
                )
                is IncomingsHomeComponent.Route.OpenPallets -> navigation.push(
                    Config.InternalIncomingsPallets(
                        receipt = route.receipt,
                        isArchive = route.isArchive,
                        pallet = route.pallet,
                        filteredPalletNumber = route.filteredPalletNumber
                    )
                )
                is IncomingsHomeComponent.Route.ShowScanner -> navigation.push(Config.IncomingsHomeScanner)
                is IncomingsHomeComponent.Route.OpenInternalPalletPositions -> navigation.push(
                    Config.InternalIncomingsPositions(route.receipt, route.pallet, null)
                )
                is IncomingsHomeComponent.Route.OpenExternalPositions -> navigation.push(
                    Config.ExternalIncomingsPositions(route.receipt, route.isArchive)
                )
                is IncomingsHomeComponent.Route.OpenLinkedReclamations -> onRoute(IncomingsRootComponent.Route.OpenLinkedReclamations(
                    route.receiptId
                ))
            }
        },
        isArchive = isArchive
    )

    private fun handleGoToArchive(){
        navigation.push(Config.IncomingsArchiveHome)
    }

    private fun goToIncomingsListFilter(filter: IncomingsFilter) {
        navigation.push(Config.IncomingsListFilter(filter))
    }

    private fun goToTransportViolationsScreen(incomingId: Long, isArchive: Boolean){
        navigation.push(Config.IncomingsTransportViolations(incomingId, isArchive))
    }

    /**
     * The sort sheet lives in its own slot beside the stack. Opening it never changes the screen
     * history, and it is saved and restored separately.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()
    /**
     * The key names this slot's saved state. Renaming it means a sheet that was open before a
     * restore will not come back. With handleBackButton set, back dismisses an open sheet instead
     * of reaching the stack.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, IncomingsRootComponent.BottomSheet>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "BottomSheetSlotKey",
            handleBackButton = true,
            childFactory = ::bottomSheetChild
        )

    /**
     * isArchive is captured from the home screen that asked for the sheet, so the sort applies to
     * that list. sortType pairs the sort field with its direction, for example a document field
     * with OrderType ascending.
     */
    private fun openIncomingsSortBottomSheet(
        sortType: Pair<DocumentSortType, OrderType>,
        isNeedGrouping: Boolean,
        isArchive: Boolean
    ) {
        // A slot holds at most one child, so activating replaces any sheet already shown.
        bottomSheetNavigation.activate(
            BottomSheetConfig.IncomingsSort(
                sortType = sortType,
                isNeedGrouping = isNeedGrouping,
                isArchive = isArchive
            )
        )
    }
}
