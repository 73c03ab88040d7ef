package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.DefaultAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.DefaultAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DefaultDSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.DefaultOrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.DefaultSearchPalletComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.SearchPalletComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.DefaultSectionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.SectionsComponent

@Deprecated("")
class UnaMigrationDefaultAcceptanceRootComponent(
    componentContext: ComponentContext
) : UnaMigrationAcceptanceRootComponent, ComponentContext by componentContext {

    /**
     * This is the single stack that every child handler pushes onto and pops from. Which screen is
     * on top is decided only by the Config pushed here.
     */
    private val navigation = StackNavigation<Config>()

    // Maps direct-supplier list routes onto the navigation stack.
    private fun dsListComponentRouteHandler(
        root: UnaMigrationDefaultAcceptanceRootComponent,
        route: DSListComponent.Route
    ) {
        // Each route maps to exactly one config pushed onto the shared stack. Back is the only
        // route that leaves this screen rather than opening a new one.
        when (route) {
            DSListComponent.Route.Back -> root.onBackClicked()
            is DSListComponent.Route.OpenScan -> root.navigation.push(
                Config.Scanner(root.dsListComponentScannerSettings(route))
            )

            is DSListComponent.Route.OpenOrder -> root.navigation.push(
                Config.OrderDetails(route.id)
            )

            is DSListComponent.Route.OpenAcceptance -> root.navigation.push(
                Config.Acceptance(route.itemId)
            )

            is DSListComponent.Route.OpenAlcoholAcceptance -> root.navigation.push(
                Config.AlcoholAcceptance(route.id, route.arrivalId)
            )

            is DSListComponent.Route.OpenFilter -> root.navigation.push(
                Config.Filter(route.filterData)
            )
        }
    }

    /**
     * This is the section picker. Its routes open either the direct-supplier list or the
     * DC-supplier list.
     */
    private fun sectionsComponent(componentContext: ComponentContext): SectionsComponent {
        return DefaultSectionsComponent(
            componentContext = componentContext,
            onRoute = {
                when (it) {
                    // Every Back or Close route goes through onBackClicked instead of popping
                    // directly, so all child screens share one back path.
                    SectionsComponent.Route.Back -> onBackClicked()
                    SectionsComponent.Route.DirectSupplier -> navigation.push(Config.DSList)

                    SectionsComponent.Route.DCSupplier -> navigation.push(Config.DCList)
                }
            },
        )
    }

    /**
     * The arrival id comes from the config, so a recreated search screen gets the same id it was
     * first pushed with.
     */
    private fun searchPalletComponent(config: Config.SearchPallet, componentContext: ComponentContext): SearchPalletComponent =
        DefaultSearchPalletComponent(
            componentContext = componentContext,
            arrivalId = config.arrivalId,
            onRoute = {
                when (it) {
                    SearchPalletComponent.Route.Back -> onBackClicked()
                    SearchPalletComponent.Route.OpenScan -> navigation.push(
                        Config.Scanner(searchPalletScannerSettings())
                    )

                    is SearchPalletComponent.Route.OpenPallet -> navigation.push(
                        Config.PalletsDetails(it.palletId)
                    )
                }
            },
        )

    /**
     * These scanner settings accept product or price-tag barcodes and allow the torch. A fresh
     * instance is built for each scan push.
     */
    private fun searchPalletScannerSettings() = ScannerSettings(
        isBackGroundVisible = true,
        barcodeFormat = UiBarcodeFormat.PRODUCT_OR_PRICE_TAG,
        title = "",
        textInfo = "",
        isTorchAvailable = true,
        urlLink = "",
    )

    private fun filterComponent(componentContext: ComponentContext, data: DSFilterScreenData): DSFilterComponent =
        DefaultDSFilterComponent(
            componentContext = componentContext,
            data = data,
            onRoute = { route ->
                when (route) {
                    DSFilterComponent.Route.Close -> onBackClicked()
                    is DSFilterComponent.Route.ApplyFilter -> navigation.pop {
                        val page = activePage()

                        (page?.instance as? DSList)?.controller?.handle(route)
                    }
                }
            },
        )

    private fun orderDetailsComponent(
        componentContext: ComponentContext,
        arrivalId: Long,
    ): OrderDetailsComponent = DefaultOrderDetailsComponent(
        componentContext = componentContext,
        arrivalId = arrivalId,
        onRoute = {
            when (it) {
                OrderDetailsComponent.Route.Back -> onBackClicked()
                is OrderDetailsComponent.Route.OpenAcceptance -> navigation.pushNew(
                    Config.Acceptance(it.id)
                )

                is OrderDetailsComponent.Route.OpenAlcoholAcceptance -> navigation.push(
                    Config.AlcoholAcceptance(it.id, it.arrivalId)
                )

                is OrderDetailsComponent.Route.OpenAlcoholPackageAcceptance -> navigation.push(
                    Config.AlcoholPackageAcceptance(
                        arrivalId = it.arrivalId,
                        itemId = it.itemId,
                        boxId = it.boxId,
                    )
                )

                is OrderDetailsComponent.Route.OpenControlScan -> navigation.push(
                    Config.MarkedProductScanControlCises(it.controlScanData)
                )

                is OrderDetailsComponent.Route.OpenMarkedAlcoholAcceptance -> {
                    // The screen data from the route is pushed as-is inside the config.
                    navigation.push(Config.MarkedAlcoholAcceptance(it.screenData))
                }

                is OrderDetailsComponent.Route.OpenMarkedProduct -> {
                    // The marked-product screen opened from order details receives only the item
                    // id. Its second config argument is always null on this path.
                    navigation.push(Config.MarkedProduct(it.id, null))
                }

                is OrderDetailsComponent.Route.OpenPrintReports -> {
                    navigation.push(Config.PrintReports(it.incomingId))
                }

                is OrderDetailsComponent.Route.OpenScan -> navigation.push(
                    Config.Scanner(orderDetailsComponentScannerSettings(it))
                )
            }
        },
    )

    private fun alcoholAcceptanceComponent(
        componentContext: ComponentContext,
        positionId: String,
        arrivalId: Long,
    ): AlcoholAcceptanceComponent = DefaultAlcoholAcceptanceComponent(
        componentContext = componentContext,
        orderId = positionId,
        arrivalId = arrivalId,
        onRoute = {
            when (it) {
                // Scans for deleting a stamp and ordinary scans use separate scanner settings,
                // built from their own route data.
                AlcoholAcceptanceComponent.Route.BackClick -> onBackClicked()
                is AlcoholAcceptanceComponent.Route.DeleteStampOpenScan -> navigation.push(
                    Config.Scanner(alcoholAcceptanceDeleteStamComponentScannerSettings(it))
                )

                is AlcoholAcceptanceComponent.Route.OpenAlcoholBoxAcceptance -> navigation.push(
                    Config.AlcoholBoxAcceptance(
                        arrivalId = it.arrivalId,
                        itemId = it.itemId,
                        boxId = it.boxId,
                        boxNum = it.stamp
                    )
                )

                is AlcoholAcceptanceComponent.Route.OpenAlcoholPackageAcceptance -> navigation.push(
                    Config.AlcoholPackageAcceptance(
                        arrivalId = it.arrivalId,
                        itemId = it.itemId,
                        boxId = it.boxId,
                    )
                )

                is AlcoholAcceptanceComponent.Route.OpenScan -> navigation.push(
                    Config.Scanner(alcoholAcceptanceComponentScannerSettings(it))
                )
            }
        },
    )

    private fun acceptanceComponent(componentContext: ComponentContext, positionId: String): AcceptanceComponent =
        DefaultAcceptanceComponent(
            componentContext = componentContext,
            positionId = positionId,
            onRoute = {
                acceptanceComponentRouteHandler(this, it)
            },
        )

}
