package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.home.DefaultGoodsReturnHomeComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.home.GoodsReturnHomeComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.DefaultGoodsReturnListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.DefaultGoodsReturnPositionsComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

/**
 * Root of the goods-return flow. It owns one navigation stack of screens and calls onBack only
 * when the flow itself should close, not when a single screen goes back.
 */
class DefaultGoodsReturnRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit
) : GoodsReturnRootComponent, ComponentContext by componentContext {

    /**
     * Every route handler below changes the stack only through this navigation, so push and pop
     * order here is the screen order the user sees.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Configs are stored through Config.serializer(), so every Config and its arguments must stay
     * serializable for the stack to be restored. handleBackButton = true lets the system back
     * gesture pop the top screen without going through onBackClicked.
     */
    override val stack: Value<ChildStack<*, GoodsReturnRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Home,
            handleBackButton = true,
            childFactory = ::child
        )

    // Leaves the whole flow when there is no screen left to pop.
    override fun onBackClicked() {
        // Every child's Back route goes through this. Back from any screen pops exactly one level,
        // and only the last remaining screen triggers onBack.
        navigation.pop { isPopped ->
            if (!isPopped) onBack()
        }
    }

    /**
     * Runs whenever a config is pushed or restored from saved state, so it must rebuild the same
     * child from the config's fields alone.
     */
    private fun child(config: Config, componentContext: ComponentContext): GoodsReturnRootComponent.Child {
        return when (config) {
            is Config.Home -> GoodsReturnRootComponent.Child.Home(
                createHomeComponent(componentContext)
            )

            is Config.GoodsReturnList -> GoodsReturnRootComponent.Child.GoodsReturnList(
                component = createListComponent(componentContext, isArchive = false)
            )

            is Config.GoodsReturnListArchive -> GoodsReturnRootComponent.Child.GoodsReturnList(
                component = createListComponent(componentContext, isArchive = true)
            )

            is Config.Create -> GoodsReturnRootComponent.Child.Create(
                component = createCreateComponent(componentContext, config.recreateClaimId)
            )

            is Config.RecipientSearch -> GoodsReturnRootComponent.Child.RecipientSearch(
                component = createRecipientSearchComponent(
                    componentContext = componentContext,
                    typeFilter = config.typeFilter
                )
            )

            is Config.ReceiptList -> GoodsReturnRootComponent.Child.ReceiptList(
                component = createReceiptListComponent(
                    componentContext = componentContext,
                    supplierId = config.supplierId
                )
            )

            is Config.Filter -> GoodsReturnRootComponent.Child.Filter(
                component = createFilterComponent(componentContext, config.filter)
            )

            is Config.GroupSelector -> GoodsReturnRootComponent.Child.GroupSelector(
                component = createGroupSelectorComponent(componentContext, config.selectedIds)
            )

            is Config.FilterScanner -> GoodsReturnRootComponent.Child.FilterScanner(
                component = createFilterScannerComponent(componentContext)
            )

            is Config.GoodsReturnPositions -> GoodsReturnRootComponent.Child.GoodsReturnPositions(
                component = createPositionsComponent(componentContext, config.documentId, config.isArchive, config.printOnOpen)
            )

            is Config.PositionsScanner -> GoodsReturnRootComponent.Child.PositionsScanner(
                component = createPositionsScannerComponent(componentContext)
            )

            is Config.DeleteCisScanner -> GoodsReturnRootComponent.Child.DeleteCisScanner(
                component = createDeleteCisScannerComponent(componentContext)
            )

            is Config.Shipments -> GoodsReturnRootComponent.Child.Shipments(
                component = createShipmentListComponent(componentContext, config.isArchive)
            )

            Config.ShipmentCreate -> GoodsReturnRootComponent.Child.ShipmentCreate(
                component = createShipmentCreateRootComponent(componentContext)
            )

            is Config.ShipmentReclamationInfo -> GoodsReturnRootComponent.Child.ShipmentReclamationInfo(
                component = createShipmentReclamationInfoComponent(
                    componentContext = componentContext,
                    receipt = config.receipt,
                    shipment = config.shipment
                )
            )
            is Config.ShipmentPositionOverview -> GoodsReturnRootComponent.Child.ShipmentPositionOverview(
                component = createShipmentPositionOverviewComponent(
                    componentContext = componentContext,
                    shipment = config.shipment
                )
            )
            is Config.ShipmentSubPositionOverview -> GoodsReturnRootComponent.Child.ShipmentSubPositionOverview(
                component = createShipmentSubPositionOverviewComponent(
                    componentContext = componentContext,
                    config = config
                )
            )
            is Config.ShipmentPositionsScanner -> GoodsReturnRootComponent.Child.ShipmentPositionsScanner(
                component = createShipmentPositionsScannerComponent(componentContext)
            )
            is Config.ShipmentLinkIncoming -> GoodsReturnRootComponent.Child.ShipmentLinkIncoming(
                component = createShipmentLinkIncomingComponent(componentContext, config.shipment)
            )
            is Config.ShipmentLinkIncomingFilterScreen -> GoodsReturnRootComponent.Child.ShipmentLinkIncomingFilter(
                component = createShipmentLinkIncomingFilterComponent(componentContext, config.filter)
            )
            Config.ShipmentLinkIncomingSupplierSearch -> GoodsReturnRootComponent.Child.ShipmentLinkIncomingSupplierSearch(
                component = createShipmentLinkIncomingSupplierSearchComponent(componentContext)
            )
            is Config.ShipmentTransportInfo -> GoodsReturnRootComponent.Child.ShipmentTransportInfo(
                component = createShipmentTransportInfoComponent(componentContext, config.shipmentId)
            )
            is Config.ShipmentDriverSign -> GoodsReturnRootComponent.Child.ShipmentDriverSign(
                component = createShipmentDriverSignComponent(
                    componentContext = componentContext,
                    shipment = config.shipment,
                    showPrintSuccessDialog = config.showPrintSuccess
                )
            )
            Config.ShipmentDriverScanner -> GoodsReturnRootComponent.Child.ShipmentDriverScanner(
                component = createShipmentDriverScannerComponent(componentContext)
            )

            Config.PrintSettings -> GoodsReturnRootComponent.Child.PrintSettings(
                component = createPrintSettingsComponent(componentContext)
            )

            is Config.ShipmentPositionBottlingDates -> GoodsReturnRootComponent.Child.ShipmentPositionBottlingDates(
                component = createShipmentPositionBottlingDatesComponent(
                    componentContext = componentContext,
                    shipmentId = config.shipmentId,
                    positionId = config.positionId
                )
            )
        }
    }

    /**
     * Back from print settings pops one level and returns to the screen that pushed it, for
     * example the positions screen.
     */
    private fun createPrintSettingsComponent(
        componentContext: ComponentContext
    ): PrintSettingsRootComponent =
        DefaultPrintSettingsRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked
        )

    private fun createHomeComponent(componentContext: ComponentContext): GoodsReturnHomeComponent {
        // Home is the initial configuration and nothing here pushes it again. Its Back therefore
        // normally finds nothing to pop and leaves the flow.
        return DefaultGoodsReturnHomeComponent(componentContext) { route ->
            when (route) {
                GoodsReturnHomeComponent.Route.Back -> onBackClicked()
                GoodsReturnHomeComponent.Route.ShipmentRequests -> {
                    navigation.push(Config.GoodsReturnList)
                }
                GoodsReturnHomeComponent.Route.Shipments -> {
                    navigation.push(Config.Shipments())
                }
            }
        }
    }

    private fun createListComponent(componentContext: ComponentContext, isArchive: Boolean): GoodsReturnListComponent {
        return DefaultGoodsReturnListComponent(componentContext, { route ->
            when (route) {
                GoodsReturnListComponent.Route.Back -> onBackClicked()
                GoodsReturnListComponent.Route.Archive -> {
                    // The archive list is pushed on top of the live list, so going back from the
                    // archive returns to the live list rather than to Home.
                    navigation.push(Config.GoodsReturnListArchive)
                }
                GoodsReturnListComponent.Route.Create -> {
                    // No claim id means a fresh document. The recreate path from the positions
                    // screen passes one.
                    navigation.push(Config.Create())
                }

                is GoodsReturnListComponent.Route.Filter -> {
                    navigation.push(Config.Filter(route.filter))
                }

                is GoodsReturnListComponent.Route.OpenDocument -> {
                    navigation.push(
                        Config.GoodsReturnPositions(route.documentId, route.isArchive, route.printOnOpen)
                    )
                }

                is GoodsReturnListComponent.Route.Print -> {
                    // Printing from the list always opens the document with isArchive = true and
                    // printOnOpen = true, whatever mode the list is in.
                    navigation.push(
                        Config.GoodsReturnPositions(route.documentId, isArchive = true, printOnOpen = true)
                    )
                }
            }
        }, isArchive
        )
    }

    /**
     * printOnOpen defaults to false, but child() always passes the value stored in the config, so
     * a restored screen keeps its print-on-open flag.
     */
    private fun createPositionsComponent(
        componentContext: ComponentContext,
        documentId: Long,
        isArchive: Boolean,
        printOnOpen: Boolean = false
    ): GoodsReturnPositionsComponent {
        return DefaultGoodsReturnPositionsComponent(
            componentContext,
            documentId,
            isArchive,
            printOnOpen,
        ) { route ->
            when (route) {
                GoodsReturnPositionsComponent.Route.Back -> onBackClicked()
                GoodsReturnPositionsComponent.Route.ShowScanner -> {
                    navigation.push(Config.PositionsScanner)
                }

                GoodsReturnPositionsComponent.Route.PrintSettings -> {
                    navigation.push(Config.PrintSettings)
                }

                is GoodsReturnPositionsComponent.Route.Recreate -> {
                    // Reuses the Create screen with the claim id of the document being viewed. The
                    // new screen sits above the positions screen, which stays in the stack.
                    navigation.push(Config.Create(route.claimId))
                }
                GoodsReturnPositionsComponent.Route.ShowDeleteCisScanner -> {
                    navigation.push(Config.DeleteCisScanner)
                }
            }
        }
    }

    /**
     * With useFirstSuccess = true the scanner finishes on the first successful read. This callback
     * discards the result and pops the scanner, returning to the positions screen.
     */
    private fun createPositionsScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = { onBackClicked() },
            settings = ScannerSettings(
                topBarTitleIsTextField = false,
                useFirstSuccess = true
            )
        ) { _ ->
            navigation.pop()
        }
    }

}
