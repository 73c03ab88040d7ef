/*
 * Runs navigation for the goods-return feature with one Decompose child stack. Its serializable
 * Config entries become screen components through child, and each screen gets a route callback
 * that pushes, pops or unwinds the stack. A screen that returns a value pops itself, then posts an
 * intent in the pop's completion callback to whichever component is on top at that moment, found
 * by a type check on the active child. If another screen type is on top, the value is dropped.
 * Shipment screens can unwind several levels at once, to the nearest shipment list or
 * transport-info screen in the back stack. Back on the last screen leaves the flow through the
 * onBack constructor callback.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.GoodsReturnRootComponent.Child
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
import com.arkivanov.decompose.router.stack.active
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.MerchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.merchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.DefaultGoodsReturnCreateComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.GoodsReturnCreateComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.DefaultGoodsReturnFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.GoodsReturnFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist.DefaultGoodsReturnReceiptListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist.GoodsReturnReceiptListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch.DefaultGoodsReturnRecipientSearchComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch.GoodsReturnRecipientSearchComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.DefaultShipmentListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.DefaultShipmentDriverSignComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.ShipmentDriverSignComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.DefaultShipmentPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.DefaultShipmentPositionBottlingDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.DefaultShipmentSubPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.ShipmentSubPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.DefaultShipmentTransportInfoComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.ShipmentTransportInfoComponent
import com.arkivanov.decompose.router.stack.popTo
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.DefaultGoodsReturnShipmentCreateRootComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.GoodsReturnShipmentCreateRootComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.DefaultShipmentLinkIncomingComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingFilter
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.DefaultShipmentLinkIncomingFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.DefaultShipmentReclamationInfoComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.ShipmentReclamationInfoComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.DefaultSupplierSearchComponent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.SupplierSearchComponent
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionSortField

/**
 * Delegating ComponentContext lets childStack, an extension on ComponentContext, attach the stack
 * to this component's lifecycle and state keeper. onBack is the exit from the whole feature, and
 * only onBackClicked calls it.
 */
class DefaultGoodsReturnRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit
) : GoodsReturnRootComponent, ComponentContext by componentContext {

    /**
     * Every screen change in this component goes through this one navigation object, so the route
     * callbacks below never touch the stack directly.
     */
    private val navigation: StackNavigation<Config> = StackNavigation()

    /**
     * The stack starts at Home and is saved and restored through Config.serializer(), so every
     * entry must stay serializable. With handleBackButton on, the system back pops the top screen
     * while more than one entry is on the stack.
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
        // Child screens whose Back route calls this behave like the system back. With [Home,
        // List], the list is removed and the callback gets true. With only [Home], Decompose keeps
        // the last entry, the callback gets false and onBack runs.
        navigation.pop { isPopped ->
            if (!isPopped) onBack()
        }
    }

    /**
     * childStack calls this factory for each config that enters the stack, and again for each
     * restored config. The when covers every Config subtype as an expression, so a new Config
     * needs a branch here. Both list configs map to the same Child.GoodsReturnList and differ only
     * in the isArchive flag.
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
                    showPrintSuccess = config.showPrintSuccess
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
     * Closing print settings reuses onBackClicked, so it pops back to whichever screen pushed it:
     * the positions screen, the shipment overview or the driver-sign screen.
     */
    private fun createPrintSettingsComponent(
        componentContext: ComponentContext
    ): PrintSettingsRootComponent =
        DefaultPrintSettingsRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked
        )

    /**
     * Home is the root entry, so its Back route reaches onBackClicked with nothing below it. The
     * pop fails and the flow exits through onBack.
     */
    private fun createHomeComponent(componentContext: ComponentContext): GoodsReturnHomeComponent {
        return DefaultGoodsReturnHomeComponent(componentContext) { route ->
            when (route) {
                GoodsReturnHomeComponent.Route.Back -> onBackClicked()
                GoodsReturnHomeComponent.Route.ShipmentRequests -> {
                    // Shipment requests open the live list. The archive list is reached only
                    // through the list's own Archive route.
                    navigation.push(Config.GoodsReturnList)
                }
                GoodsReturnHomeComponent.Route.Shipments -> {
                    // Shipments() uses the default isArchive = false, so the live shipment list
                    // opens.
                    navigation.push(Config.Shipments())
                }
            }
        }
    }

    /**
     * The same route handler serves the live and the archive list. The isArchive argument comes
     * from the config that created this child.
     */
    private fun createListComponent(componentContext: ComponentContext, isArchive: Boolean): GoodsReturnListComponent {
        return DefaultGoodsReturnListComponent(componentContext, { route ->
            when (route) {
                GoodsReturnListComponent.Route.Back -> onBackClicked()
                GoodsReturnListComponent.Route.Archive -> {
                    navigation.push(Config.GoodsReturnListArchive)
                }
                GoodsReturnListComponent.Route.Create -> {
                    navigation.push(Config.Create())
                }

                is GoodsReturnListComponent.Route.Filter -> {
                    // The list passes its current filter. The filter screen starts from that value
                    // and later hands its result back through listComponent.
                    navigation.push(Config.Filter(route.filter))
                }

                is GoodsReturnListComponent.Route.OpenDocument -> {
                    // Opening a document takes both the archive flag and the print-on-open flag
                    // from the route, so the list decides how the positions screen starts.
                    navigation.push(
                        Config.GoodsReturnPositions(route.documentId, route.isArchive, route.printOnOpen)
                    )
                }

                is GoodsReturnListComponent.Route.Print -> {
                    // Print always opens the positions screen with isArchive = true and printing
                    // requested on open, whichever list emitted the route.
                    navigation.push(
                        Config.GoodsReturnPositions(route.documentId, isArchive = true, printOnOpen = true)
                    )
                }
            }
        }, isArchive
        )
    }

    /**
     * The positions screen for one document. Its scanner routes push separate scanner configs, and
     * their codes come back through positionsComponent after the scanner pops.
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
                    // Recreate reopens the creation screen with the claim id. That id later limits
                    // the recipient search, as shown in createCreateComponent.
                    navigation.push(Config.Create(route.claimId))
                }
                GoodsReturnPositionsComponent.Route.ShowDeleteCisScanner -> {
                    navigation.push(Config.DeleteCisScanner)
                }
            }
        }
    }

    /**
     * The scanner finishes on the first read. This callback pops the scanner and hands the first
     * code to the positions screen, which searches for it.
     */
    private fun createPositionsScannerComponent(componentContext: ComponentContext): ScannerComponent {
        // The pop result is not checked here. If the barcode list is empty, firstOrNull yields
        // null: the scanner still pops and nothing is posted.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = { onBackClicked() },
            settings = ScannerSettings()
        ) { barcodes ->
            navigation.pop { barcodes.firstOrNull()?.let { positionsComponent?.postIntent(GoodsReturnPositionsComponent.Intent.Scan(it.value)) } }
        }
    }

    /**
     * A null recreateClaimId creates a new claim. A non-null one marks a recreate and changes how
     * the recipient search opens.
     */
    private fun createCreateComponent(
        componentContext: ComponentContext,
        recreateClaimId: Long?,
    ): GoodsReturnCreateComponent =
        DefaultGoodsReturnCreateComponent(
            componentContext = componentContext,
            recreateClaimId = recreateClaimId,
            onRoute = { route ->
                when (route) {
                    GoodsReturnCreateComponent.Route.Back -> {
                        onBackClicked()
                    }

                    GoodsReturnCreateComponent.Route.SelectRecipient -> {
                        // The recipient type is limited only when recreating. With recreateClaimId
                        // = 42 this pushes RecipientSearch(SH). With null it pushes
                        // RecipientSearch(null), and the search shows all types.
                        val filter = recreateClaimId?.let { Recipient.Type.SH }
                        navigation.push(Config.RecipientSearch(filter))
                    }

                    is GoodsReturnCreateComponent.Route.SelectReceipt -> {
                        // The receipt list is scoped to the supplier id the creation screen passes
                        // in the route.
                        navigation.push(Config.ReceiptList(route.supplierId))
                    }

                    is GoodsReturnCreateComponent.Route.Created -> {
                        // After the pop, the positions screen of the created claim opens.
                        navigation.pop { navigation.push(Config.GoodsReturnPositions(route.claimId, false)) }
                    }
                }
            },
        )

    /**
     * typeFilter defaults to null for the filter screen, which pushes RecipientSearch() with no
     * argument.
     */
    private fun createRecipientSearchComponent(
        componentContext: ComponentContext,
        typeFilter: Recipient.Type? = null,
    ): GoodsReturnRecipientSearchComponent =
        DefaultGoodsReturnRecipientSearchComponent(
            componentContext = componentContext,
            typeFilter = typeFilter,
            onRoute = { route ->
                when (route) {
                    GoodsReturnRecipientSearchComponent.Route.Back -> {
                        navigation.pop()
                    }

                    is GoodsReturnRecipientSearchComponent.Route.BackWithResult -> {
                        // The same result is offered to both possible callers. After the pop, only
                        // the one whose Child type is on top is non-null. Opened from Create,
                        // createComponent receives RecipientSelected and filterComponent is null,
                        // so nothing goes to the filter.
                        navigation.pop {
                            createComponent?.postIntent(GoodsReturnCreateComponent.Intent.RecipientSelected(route.selected))
                            filterComponent?.postIntent(GoodsReturnFilterComponent.Intent.RecipientSelected(route.selected))
                        }
                    }
                }
            },
        )

    /**
     * The screen starts from the filter carried in Config.Filter, so a restored stack reopens it
     * with the same initial values.
     */
    private fun createFilterComponent(
        componentContext: ComponentContext,
        filter: GoodsReturnFilter,
    ): GoodsReturnFilterComponent =
        DefaultGoodsReturnFilterComponent(
            componentContext = componentContext,
            initialFilter = filter,
            onRoute = { route ->
                when (route) {
                    GoodsReturnFilterComponent.Route.Back -> {
                        navigation.pop()
                    }

                    GoodsReturnFilterComponent.Route.OpenRecipientSearch -> {
                        navigation.push(Config.RecipientSearch())
                    }

                    GoodsReturnFilterComponent.Route.OpenScanner -> {
                        navigation.push(Config.FilterScanner)
                    }

                    is GoodsReturnFilterComponent.Route.OpenGroupSelector -> {
                        navigation.push(Config.GroupSelector(route.selectedIds))
                    }

                    is GoodsReturnFilterComponent.Route.ApplyResult -> {
                        // The applied filter goes to the list below. Both the live and the archive
                        // list are Child.GoodsReturnList, so either one receives SetFilter.
                        navigation.pop { listComponent?.postIntent(GoodsReturnListComponent.Intent.SetFilter(route.filter)) }
                    }
                }
            },
        )

    /**
     * Back from this scanner pops directly instead of going through onBackClicked. The scanner is
     * never the root entry, so the result is the same.
     */
    private fun createFilterScannerComponent(componentContext: ComponentContext): ScannerComponent =
        DefaultScannerComponent(
            componentContext,
            { navigation.pop() },
            ScannerSettings(),
            { barcodes ->
                navigation.pop {
                    // Only the first code goes to the PLU field.
                    barcodes.firstOrNull()?.let { filterComponent?.postIntent(GoodsReturnFilterComponent.Intent.BarcodeScanned(it.value)) }
                }
            },
        )

    /**
     * The selected ids pass through a Set, so duplicates in the config list are collapsed before
     * the selector sees them.
     */
    private fun createGroupSelectorComponent(
        componentContext: ComponentContext,
        selectedIds: List<String>,
    ): MerchandiseGroupSelectorComponent =
        merchandiseGroupSelectorComponent(
            componentContext,
            selectedIds.toSet(),
            { groups ->
                navigation.pop {
                    // Ids and names are sent as two parallel lists in selection order. Groups (id
                    // "1", name "A") and ("2", "B") become ["1","2"] and ["A","B"].
                    filterComponent?.postIntent(
                        GoodsReturnFilterComponent.Intent.GroupsSelected(groups.map { it.id }, groups.map { it.name })
                    )
                }
            },
            { navigation.pop() },
        )

    /**
     * Shows receipts of one supplier. Its only result goes back to the creation screen.
     */
    private fun createReceiptListComponent(
        componentContext: ComponentContext,
        supplierId: String,
    ): GoodsReturnReceiptListComponent =
        DefaultGoodsReturnReceiptListComponent(
            componentContext = componentContext,
            supplierId = supplierId,
            onRoute = { route ->
                when (route) {
                    GoodsReturnReceiptListComponent.Route.Back -> {
                        navigation.pop()
                    }

                    is GoodsReturnReceiptListComponent.Route.BackWithResult -> {
                        // Only the creation screen receives a chosen receipt. If another screen is
                        // on top after the pop, createComponent is null and the selection is
                        // dropped.
                        navigation.pop { createComponent?.postIntent(GoodsReturnCreateComponent.Intent.ReceiptSelected(route.selected)) }
                    }
                }
            },
        )

    /**
     * Each getter rereads the active child on every access and returns null unless that exact
     * screen is on top. The result callbacks read them inside pop completions, after the returning
     * screen is already gone.
     */
    private val filterComponent: GoodsReturnFilterComponent?
        get() = (stack.active.instance as? GoodsReturnRootComponent.Child.Filter)?.component

    private val createComponent: GoodsReturnCreateComponent?
        get() = (stack.active.instance as? GoodsReturnRootComponent.Child.Create)?.component

    private val listComponent: GoodsReturnListComponent?
        get() = (stack.active.instance as? GoodsReturnRootComponent.Child.GoodsReturnList)?.component

    private val positionsComponent: GoodsReturnPositionsComponent?
        get() = (stack.value.active.instance as? GoodsReturnRootComponent.Child.GoodsReturnPositions)?.component

    /**
     * The live and the archive shipment list share one route handler, onShipmentListRoute, and
     * differ only by the isArchive flag.
     */
    private fun createShipmentListComponent(
        componentContext: ComponentContext,
        isArchive: Boolean
    ): ShipmentListComponent {
        return DefaultShipmentListComponent(
            componentContext = componentContext,
            isArchive = isArchive,
            onRoute = { onShipmentListRoute(it) },
        )
    }

    /**
     * The first code goes to the positions screen as a CIS to delete. An empty scan list pops with
     * nothing posted.
     */
    private fun createDeleteCisScannerComponent(componentContext: ComponentContext): ScannerComponent =
        DefaultScannerComponent(
            componentContext,
            { navigation.pop() },
            ScannerSettings(),
            { barcodes ->
                navigation.pop {
                    barcodes.firstOrNull()?.let {
                        positionsComponent?.postIntent(GoodsReturnPositionsComponent.Intent.HandleDeleteCisBarcode(it.value))
                    }
                }
            },
        )

    /**
     * Handles routes from both shipment lists. Archive and CreateShipment push on top, and Back
     * pops one level.
     */
    private fun onShipmentListRoute(route: ShipmentListComponent.Route) {
            when (route) {
                is ShipmentListComponent.Route.ShipmentPositionOverview -> {
                    // The whole Shipment object is stored in the config, so it is saved and
                    // restored with the stack instead of being looked up again.
                    navigation.push(Config.ShipmentPositionOverview(shipment = route.shipment))
                }
                // From the archive list, Back pops to the live list below. From the live list
                // pushed by Home, Back pops to Home.
                ShipmentListComponent.Route.Back -> onBackClicked()
                // ShipmentCreate returns through a plain pop when done, so the list comes back
                // without a result posted to it.
                ShipmentListComponent.Route.CreateShipment -> navigation.push(Config.ShipmentCreate)
                // This pushes the archive list on top. It does not replace the current list.
                ShipmentListComponent.Route.Archive -> navigation.push(Config.Shipments(isArchive = true))
            }
    }

    /**
     * Transport info for one shipment id. Its routes either pop one level, unwind to the shipment
     * list, or push the incoming-link screen.
     */
    private fun createShipmentTransportInfoComponent(
        componentContext: ComponentContext,
        shipmentId: Long
    ): ShipmentTransportInfoComponent = DefaultShipmentTransportInfoComponent(
        componentContext = componentContext,
        shipmentId = shipmentId,
    ) { route ->
        when (route) {
            // Back pops plainly. Released, on the next line, also pops, then passes the release
            // result to the overview, but only when the pop happened and the overview is now on
            // top.
            ShipmentTransportInfoComponent.Route.Back -> navigation.pop()
            is ShipmentTransportInfoComponent.Route.Released -> navigation.pop { isSuccess ->
                if (isSuccess) shipmentPositionOverviewComponent?.postIntent(ShipmentPositionOverviewComponent.Intent.ShipmentReleased(route.result))
            }
            // Archiving ends work on this shipment, so the stack unwinds to the nearest shipment
            // list instead of the overview below.
            ShipmentTransportInfoComponent.Route.Archived -> returnToShipmentList()
            is ShipmentTransportInfoComponent.Route.LinkToReceipt -> {
                navigation.push(Config.ShipmentLinkIncoming(shipment = route.shipment))
            }
        }
    }

    /**
     * The central shipment screen. It pushes its detail screens and unwinds to the shipment list
     * when posting finishes or the shipment is archived.
     */
    private fun createShipmentPositionOverviewComponent(
        componentContext: ComponentContext,
        shipment: Shipment,
    ): ShipmentPositionOverviewComponent = DefaultShipmentPositionOverviewComponent(
        componentContext = componentContext,
        shipment = shipment
    ) { route ->
        when (route) {
            // Back here goes through onBackClicked and pops to the shipment list or whichever
            // screen pushed the overview.
            ShipmentPositionOverviewComponent.Route.Back -> onBackClicked()
            ShipmentPositionOverviewComponent.Route.PostingCompleted -> {
                // After unwinding, the list shows a print-success message. If no list was in the
                // back stack, the plain pop's top screen gets it only when it is a shipment list,
                // and otherwise it is null and skipped.
                returnToShipmentList {
                    it?.postIntent(ShipmentListComponent.Intent.ShowPrintSuccessMessage)
                }
            }
            ShipmentPositionOverviewComponent.Route.Archived -> returnToShipmentList()
            is ShipmentPositionOverviewComponent.Route.SubPositions -> {
                // The sort field and order type go into the config, so a restored sub-position
                // screen keeps the ordering chosen on the overview.
                navigation.push(
                    Config.ShipmentSubPositionOverview(
                        shipment = route.shipment,
                        plu = route.plu,
                        positionName = route.positionName,
                        sortField = route.sortField,
                        orderType = route.orderType
                    )
                )
            }
            ShipmentPositionOverviewComponent.Route.ShowScanner -> {
                // The shipment scanner returns at most one code to the overview through
                // shipmentPositionOverviewComponent.
                navigation.push(Config.ShipmentPositionsScanner)
            }
            is ShipmentPositionOverviewComponent.Route.TransportInfo -> {
                // Only the id is passed, so the transport-info screen loads the shipment by
                // itself.
                navigation.push(Config.ShipmentTransportInfo(shipmentId = route.shipmentId))
            }
            is ShipmentPositionOverviewComponent.Route.BottlingDates -> {
                // Bottling dates are keyed by the shipment id and the position id together.
                navigation.push(
                    Config.ShipmentPositionBottlingDates(
                        shipmentId = route.shipmentId,
                        positionId = route.positionId
                    )
                )
            }
            is ShipmentPositionOverviewComponent.Route.DriverSign -> {
                // The print-success flag travels in the config, so the driver-sign screen can show
                // the message right after it opens.
                navigation.push(
                    Config.ShipmentDriverSign(
                        shipment = route.shipment,
                        showPrintSuccess = route.showPrintSuccess
                    )
                )
            }
            ShipmentPositionOverviewComponent.Route.PrintSettings -> {
                // This is the same PrintSettings config the positions screen pushes. Its back pops
                // to this overview.
                navigation.push(Config.PrintSettings)
            }
        }
    }

    /**
     * A leaf screen with only a Back route, which pops one level.
     */
    private fun createShipmentPositionBottlingDatesComponent(
        componentContext: ComponentContext,
        shipmentId: Long,
        positionId: Long
    ): ShipmentPositionBottlingDatesComponent = DefaultShipmentPositionBottlingDatesComponent(
        componentContext = componentContext,
        shipmentId = shipmentId,
        positionId = positionId
    ) { route ->
        when (route) {
            ShipmentPositionBottlingDatesComponent.Route.Back -> navigation.pop()
        }
    }

    /**
     * The whole config is passed, and its five fields are unpacked here into the component's
     * arguments.
     */
    private fun createShipmentSubPositionOverviewComponent(
        componentContext: ComponentContext,
        config: Config.ShipmentSubPositionOverview
    ): ShipmentSubPositionOverviewComponent = DefaultShipmentSubPositionOverviewComponent(
        componentContext = componentContext,
        shipment = config.shipment,
        plu = config.plu,
        positionName = config.positionName,
        sortField = config.sortField,
        orderType = config.orderType
    ) { subPositionRoute ->
        when (subPositionRoute) {
            // Back goes through onBackClicked, which pops one level back to the overview.
            ShipmentSubPositionOverviewComponent.Route.Back -> onBackClicked()
        }
    }

    /**
     * Multi-scan is off and manual entry is on, so the scanner returns after one code, read or
     * typed in.
     */
    private fun createShipmentPositionsScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBack = { navigation.pop() },
        settings = ScannerSettings(isMultiScan = false, isManualEnterEnabled = true)
    ) { barcodes ->
        navigation.pop { isSuccess ->
            if (isSuccess) {
                // The code is posted only when the scanner was popped and a code exists. An empty
                // list or a failed pop posts nothing.
                barcodes.firstOrNull()?.let {
                    shipmentPositionOverviewComponent?.postIntent(ShipmentPositionOverviewComponent.Intent.Scan(it.value))
                }
            }
        }
    }

    /**
     * Non-null only while the shipment overview is the active child. The transport-info and
     * scanner callbacks read it after their pops.
     */
    private val shipmentPositionOverviewComponent: ShipmentPositionOverviewComponent?
        get() = (stack.value.active.instance as? GoodsReturnRootComponent.Child.ShipmentPositionOverview)?.component

    /**
     * Collects the driver signature for a shipment. Completing or archiving unwinds to the
     * shipment list, and scanning pushes a dedicated scanner.
     */
    private fun createShipmentDriverSignComponent(
        componentContext: ComponentContext,
        shipment: Shipment,
        showPrintSuccess: Boolean
    ): ShipmentDriverSignComponent = DefaultShipmentDriverSignComponent(
        componentContext = componentContext,
        shipment = shipment,
        showPrintSuccessOnOpen = showPrintSuccess
    ) { route ->
        when (route) {
            ShipmentDriverSignComponent.Route.Back -> navigation.pop()
            // Completed and Archived, on the next line, both end on the nearest shipment list.
            // Neither posts anything to it.
            ShipmentDriverSignComponent.Route.Completed -> returnToShipmentList()
            ShipmentDriverSignComponent.Route.Archived -> returnToShipmentList()
            ShipmentDriverSignComponent.Route.ShowScanner -> {
                // The driver scanner uses single-scan and manual-entry settings, and its code
                // comes back to this screen.
                navigation.push(Config.ShipmentDriverScanner)
            }
            ShipmentDriverSignComponent.Route.PrintSettings -> {
                navigation.push(Config.PrintSettings)
            }
        }
    }

    /**
     * Works like the shipment positions scanner, except the code goes to the driver-sign screen
     * through an inline type check on the active child.
     */
    private fun createShipmentDriverScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBack = { navigation.pop() },
        settings = ScannerSettings(isMultiScan = false, isManualEnterEnabled = true)
    ) { barcodes ->
        navigation.pop { isSuccess ->
            if (isSuccess) {
                // Posting needs the pop to have succeeded, a first code to exist and the
                // driver-sign screen to be on top. If any of these fails, nothing is sent.
                barcodes.firstOrNull()?.let {
                    (stack.value.active.instance as? GoodsReturnRootComponent.Child.ShipmentDriverSign)
                        ?.component?.postIntent(ShipmentDriverSignComponent.Intent.Scan(it.value))
                }
            }
        }
    }

    private fun onShipmentDriverScannerBack() {
        navigation.pop()
    }

    private fun onShipmentDriverScannerBarcodes(
        barcodes: List<String>,
    ) {
        navigation.pop {
            stack.value.active.instance.let { child ->
                if (child is Child.ShipmentDriverSign) {
                    barcodes.firstOrNull()?.let { child.component.postIntent(ShipmentDriverSignComponent.Intent.Scan(it)) }
                }
            }
        }
    }

    private val shipmentDriverSignComponent: ShipmentDriverSignComponent?
        get() {
            return (stack.value.active.instance as? Child.ShipmentDriverSign)?.component
        }

    /**
     * Receipt and shipment are wrapped into one Data value for the screen. Both come from the
     * config pushed by the incoming-link screen.
     */
    private fun createShipmentReclamationInfoComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        shipment: Shipment,
    ): ShipmentReclamationInfoComponent {
        return DefaultShipmentReclamationInfoComponent(
            componentContext = componentContext,
            data = ShipmentReclamationInfoComponent.Data(
                receipt = receipt,
                shipment = shipment,
            ),
            onRoute = { route ->
                when (route) {
                    // Back returns one level, to the incoming-link screen that pushed this one.
                    ShipmentReclamationInfoComponent.Route.Back -> {
                        navigation.pop()
                    }

                    // Возврат на ShipmentTransportInfoScreen: если он есть в стеке, снимаем
                    //  все экраны над ним, иначе просто pop. После возврата экран
                    //  перезагружает данные.
                    ShipmentReclamationInfoComponent.Route.ShipmentTransportInfo -> {
                        returnToShipmentTransportInfo { transportInfoComponent ->
                            transportInfoComponent?.postIntent(ShipmentTransportInfoComponent.Intent.Reload)
                        }
                    }
                }
            },
        )
    }

    /**
     * Like returnToShipmentList, but the target is the nearest transport-info screen. With [Home,
     * Shipments, Overview, TransportInfo, LinkIncoming] below an active ReclamationInfo, the match
     * is index 3, popTo(3) leaves TransportInfo on top, and onComplete gets its component.
     */
    private fun returnToShipmentTransportInfo(
        onComplete: (ShipmentTransportInfoComponent?) -> Unit = {},
    ) {
        val indexShipmentTransportInfo =
            stack.value.backStack.indexOfLast { it.instance is Child.ShipmentTransportInfo }
        // backStack excludes the active child, so a match is always strictly below the current
        // screen. The cast on the next line holds because the index was found by the same type
        // test.
        if (indexShipmentTransportInfo >= 0) {
            val transportInfo =
                (stack.value.backStack[indexShipmentTransportInfo].instance as Child.ShipmentTransportInfo).component
            navigation.popTo(
                index = indexShipmentTransportInfo,
                onComplete = {
                    onComplete(transportInfo)
                },
            )
        } else {
            // With no transport-info screen below, only one level is popped. onComplete then gets
            // the new top component if it is transport info, or null.
            navigation.pop(
                onComplete = {
                    onComplete(
                        stack.value.active.instance.let {
                            if (it is Child.ShipmentTransportInfo) it.component else null
                        }
                    )
                }
            )
        }
    }

    /**
     * Unwinds to the nearest shipment list in the back stack and gives it to onComplete. With
     * [Home, Shipments, Overview, TransportInfo] active on TransportInfo, backStack is [Home,
     * Shipments, Overview], the index is 1, and popTo(1) leaves [Home, Shipments].
     */
    private fun returnToShipmentList(
        onComplete: (ShipmentListComponent?) -> Unit = {},
    ) {
        // indexOfLast picks the list closest to the top. If the archive list was pushed over the
        // live list, [Home, Shipments(false), Shipments(true), Overview] unwinds to the archive
        // list at index 2.
        val indexShipmentList = stack.value.backStack.indexOfLast { it.instance is Child.Shipments }
        if (indexShipmentList >= 0) {
            // The component is taken from the back stack before navigating, so onComplete gets
            // that exact list instance after popTo.
            val shipmentList = (stack.value.backStack[indexShipmentList].instance as Child.Shipments).component
            navigation.popTo(
                index = indexShipmentList,
                onComplete = {
                    onComplete(shipmentList)
                },
            )
        } else {
            // With no shipment list below, this falls back to a single pop. onComplete receives
            // the new top component only if it is a shipment list, and otherwise null.
            navigation.pop(
                onComplete = {
                    onComplete(
                        stack.value.active.instance.let {
                            if (it is Child.Shipments) it.component else null
                        }
                    )
                }
            )
        }
    }

    /**
     * The shipment creation flow has its own root component. Both Back and Created simply pop to
     * the screen below.
     */
    private fun createShipmentCreateRootComponent(
        componentContext: ComponentContext
    ): GoodsReturnShipmentCreateRootComponent {
        return DefaultGoodsReturnShipmentCreateRootComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    GoodsReturnShipmentCreateRootComponent.Route.Back -> {
                        navigation.pop()
                    }

                    is GoodsReturnShipmentCreateRootComponent.Route.Created -> {
                        // Created returns to the shipment list without posting anything to it.
                        navigation.pop()
                    }
                }
            }
        )
    }

    /**
     * Links an incoming receipt to a shipment. It pushes its filter and the receipt details, and
     * its results come back through pops.
     */
    private fun createShipmentLinkIncomingComponent(
        componentContext: ComponentContext,
        shipment: Shipment,
    ): ShipmentLinkIncomingComponent {
        return DefaultShipmentLinkIncomingComponent(
            componentContext = componentContext,
            shipment = shipment,
            onRoute = { route ->
                when (route) {
                    ShipmentLinkIncomingComponent.Route.Back -> {
                        navigation.pop()
                    }

                    is ShipmentLinkIncomingComponent.Route.OpenFilter -> navigation.push(
                        Config.ShipmentLinkIncomingFilterScreen(route.filter)
                    )

                    is ShipmentLinkIncomingComponent.Route.ReceiptInfo -> navigation.push(
                        Config.ShipmentReclamationInfo(route.receipt, route.shipment)
                    )
                }
            },
        )
    }

    /**
     * The filter screen starts from the filter carried in its config, and its supplier search
     * result comes back to it after a pop.
     */
    private fun createShipmentLinkIncomingFilterComponent(
        componentContext: ComponentContext,
        filter: ShipmentLinkIncomingFilter,
    ): ShipmentLinkIncomingFilterComponent {
        return DefaultShipmentLinkIncomingFilterComponent(
            componentContext = componentContext,
            initialFilter = filter,
            onRoute = { route ->
                when (route) {
                    ShipmentLinkIncomingFilterComponent.Route.Back -> {
                        navigation.pop()
                    }

                    ShipmentLinkIncomingFilterComponent.Route.OpenSupplierSearch -> {
                        navigation.push(Config.ShipmentLinkIncomingSupplierSearch)
                    }

                    is ShipmentLinkIncomingFilterComponent.Route.ApplyResult -> {
                        // The applied filter goes to the incoming-link screen below. If another
                        // screen is on top after the pop, the cast fails and the filter is
                        // dropped.
                        navigation.pop {
                            (stack.value.active.instance as? Child.ShipmentLinkIncoming)
                                ?.component
                                ?.postIntent(ShipmentLinkIncomingComponent.Intent.SetFilter(route.filter))
                        }
                    }
                }
            },
        )
    }

    private fun createShipmentLinkIncomingSupplierSearchComponent(
        componentContext: ComponentContext,
    ): SupplierSearchComponent {
        // The search opens with no type filter and no prerequisites. The chosen supplier returns
        // to the filter screen only through BackWithResult.
        return DefaultSupplierSearchComponent(
            null,
            emptyList(),
            componentContext,
            onRoute = { route ->
                when (route) {
                    SupplierSearchComponent.Route.Back -> {
                        navigation.pop()
                    }

                    is SupplierSearchComponent.Route.BackWithResult -> {
                        // The chosen supplier is posted to the incoming-link filter screen only if
                        // it is the active child after the pop.
                        navigation.pop {
                            (stack.value.active.instance as? Child.ShipmentLinkIncomingFilter)
                                ?.component
                                ?.postIntent(ShipmentLinkIncomingFilterComponent.Intent.SupplierSelected(route.selected))
                        }
                    }
                }
            },
        )
    }

    private val shipmentLinkIncomingComponent: ShipmentLinkIncomingComponent?
        get() {
            return (stack.value.active.instance as? Child.ShipmentLinkIncoming)?.component
        }

  /**
   * One entry per screen on the stack. Parameterless screens are data objects and the rest are
   * data classes. The serializer saves them, so every field type, such as Shipment, Receipt and
   * the filters, must be serializable for the stack to restore.
   */
  @Serializable
  private sealed interface Config
  {

    @Serializable
    data class Filter(val filter: GoodsReturnFilter) : Config

    @Serializable
    data object DeleteCisScanner : Config

    // The default null means a new claim. The positions screen's Recreate route sets the id.
    @Serializable
    data class Create(val recreateClaimId: Long? = null) : Config

        @Serializable data object Home : Config

        @Serializable data class GroupSelector(val selectedIds: List<String>) : Config

        @Serializable data object GoodsReturnList : Config

        @Serializable data object GoodsReturnListArchive : Config

        // printOnOpen defaults to false, and the list's Print route sets it to true along with
        // isArchive.
        @Serializable data class GoodsReturnPositions(
            val documentId: Long,
            val isArchive: Boolean,
            val printOnOpen: Boolean = false,
        ) : Config

        @Serializable data object FilterScanner : Config

        @Serializable data object PositionsScanner : Config

        @Serializable
        data object ShipmentCreate : Config

        @Serializable
        data object ShipmentDriverScanner : Config

        // A null typeFilter shows recipients of every type. The creation screen sets SH when
        // recreating a claim.
        @Serializable
        data class RecipientSearch(val typeFilter: Recipient.Type? = null) : Config

        @Serializable
        data object PrintSettings : Config

        @Serializable
        data class ReceiptList(val supplierId: String) : Config

        // showPrintSuccess defaults to false and comes from the overview's DriverSign route.
        @Serializable
        data class ShipmentDriverSign(val shipment: Shipment, val showPrintSuccess: Boolean = false) : Config

        @Serializable
        data class ShipmentLinkIncoming(val shipment: Shipment) : Config

        @Serializable
        data class ShipmentLinkIncomingFilterScreen(val filter: ShipmentLinkIncomingFilter) : Config

        @Serializable
        data object ShipmentLinkIncomingSupplierSearch : Config

        // This config holds the full shipment, so the overview is rebuilt from it when the stack
        // is restored.
        @Serializable
        data class ShipmentPositionOverview(val shipment: Shipment) : Config

        @Serializable
        data object ShipmentPositionsScanner : Config

        @Serializable
        data class ShipmentPositionBottlingDates(
            val shipmentId: Long,
            val positionId: Long
        ) : Config

        @Serializable
        data class ShipmentReclamationInfo(
            val receipt: Receipt,
            val shipment: Shipment
        ) : Config

        // Carries the ordering chosen on the overview so the sub-position list keeps it.
        // positionName may be null.
        @Serializable
        data class ShipmentSubPositionOverview(
            val shipment: Shipment,
            val plu: String,
            val positionName: String?,
            val sortField: ShipmentPositionSortField,
            val orderType: OrderType,
        ) : Config

        // The default false is used by Home. The shipment list's Archive route pushes
        // Shipments(isArchive = true) on top.
        @Serializable
        data class Shipments(val isArchive: Boolean = false) : Config

        // Only the id is stored, unlike the overview, which keeps the whole Shipment.
        @Serializable
        data class ShipmentTransportInfo(val shipmentId: Long) : Config
  }

  internal val shipmentLinkIncomingFilterComponent: ShipmentLinkIncomingFilterComponent?
    get() = (stack.value.active.instance as? Child.ShipmentLinkIncomingFilter)
      ?.component
}
