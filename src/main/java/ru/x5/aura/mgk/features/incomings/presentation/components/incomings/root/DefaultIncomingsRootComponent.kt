/*
 * Routes the incomings feature through a Decompose child stack of full screens and one
 * bottom-sheet slot. Both are driven by serializable configs, so the open screens and sheet can be
 * saved and restored. Each child reports user actions through an onRoute or onResult callback.
 * This root answers by pushing or popping screens, activating or dismissing the sheet, or passing
 * the route to its own parent. Results flow back the other way: a scanner is popped and posts its
 * result from the pop callback, while a sheet is dismissed and then posts its result. In both
 * cases the target screen is found by type at the top of the stack, and if it is not there the
 * result is dropped.
 */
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
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.active
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.PositionSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.DefaultEnterTnBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.EnterTnBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.DefaultIncomingsFilterRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.IncomingsFilterRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect.DefaultViolationSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect.ViolationSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs.DefaultPrintDocsSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs.PrintDocsSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.DefaultIncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.Violation
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.DefaultExternalIncomingsPositionInfoAlcoholSetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.ExternalIncomingsPositionInfoAlcoholSetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.ExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations.DefaultExternalIncomingViolationsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations.ExternalIncomingViolationsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.DefaultInternalIncomingsPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations.DefaultTransportViolationsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations.TransportViolationsComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfo
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.SearchEvsdResult
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.DefaultEvsdSearchRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.EvsdSearchRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.DefaultExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.DefaultExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions.DefaultInternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions.InternalIncomingsPositionsComponent
import com.arkivanov.decompose.router.stack.pushNew
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.CountingRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.DefaultCountingRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.Result
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.DefaultExternalIncomingsAddExciseBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.ExternalIncomingsAddExciseBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.ExternalIncomingsPackingUnitsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.DefaultInternalIncomingsPalletsSearchComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.DefaultExternalIncomingsPackingUnitsComponent

/**
 * Holds no screen state itself, only the two navigation sources. startReceiptPallets, when given,
 * picks the first screen. onRoute is the only way out of this flow, used for leaving it or handing
 * linked reclamations to the parent.
 */
class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
    startReceiptPallets: Receipt? = null,
    private val onRoute: (IncomingsRootComponent.Route) -> Unit
) : IncomingsRootComponent, ComponentContext by componentContext {

    /**
     * Source of every push and pop in this class; the stack Value below reflects each command
     * after it is applied.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack is rebuilt from saved state through the Config serializer when there is any, and
     * initialStack runs only when nothing was saved. For example, given a start receipt, the flow
     * opens on that receipt's pallets screen with isArchive taken from the receipt; without one it
     * opens on the incomings home. handleBackButton lets system back pop the top screen.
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

    /**
     * Shared Back handler for screens, print settings and the EVSD screen, and also called after a
     * successful print. Decompose will not pop the last entry, so isPopped is false exactly when
     * the root screen is showing.
     */
    override fun onBackClicked() {
        // Nothing left to pop: leave the incomings flow
        navigation.pop { isPopped ->
            if(!isPopped) onRoute(IncomingsRootComponent.Route.Back)
        }
    }

    /**
     * The stack calls this for every Config, including configs rebuilt after restore, so each
     * branch builds its screen from the config's fields alone. The when is used as an expression
     * over a sealed type, so adding a Config subtype without a branch does not compile. The
     * CommonScanner branch covers all of its subtypes at once.
     */
    private fun child(config: Config, componentContext: ComponentContext): IncomingsRootComponent.Child =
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
     * Builds both the normal and the archive home. isArchive is captured by the route lambda, so a
     * Sort route from the archive home opens the sort sheet with isArchive true. The remaining
     * routes push pallets, positions, or the home scanner, or forward linked reclamations to the
     * parent. Positions opened from here get a null barcode.
     */
    private fun createIncomingsHomeComponent(
        config: Config,
        componentContext: ComponentContext,
        isArchive: Boolean = false
    ): IncomingsHomeComponent = DefaultIncomingsHomeComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {

                // If home is the only entry on the stack, this leaves the whole flow through the
                // parent's Route.Back.
                IncomingsHomeComponent.Route.Back -> onBackClicked()
                // The archive home goes on top of the current home, so back from it returns to the
                // normal home.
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

    /**
     * Pushes the archive variant of home, which the child factory builds with the same home
     * factory but isArchive set to true.
     */
    private fun handleGoToArchive(){
        navigation.push(Config.IncomingsArchiveHome)
    }

    /**
     * Opens the filter screen with the filter home currently holds. The edited filter comes back
     * through BackWithResult in createIncomingsFilterComponent.
     */
    private fun goToIncomingsListFilter(filter: IncomingsFilter) {
        navigation.push(Config.IncomingsListFilter(filter))
    }

    /**
     * Reached from the internal pallets screen's ShowTransportViolations route, which passes the
     * receipt id as incomingId along with the archive flag.
     */
    private fun goToTransportViolationsScreen(incomingId: Long, isArchive: Boolean){
        navigation.push(Config.IncomingsTransportViolations(incomingId, isArchive))
    }

    /**
     * Source for the single sheet slot. A slot holds at most one child, so activate replaces any
     * sheet that is already open, and dismiss empties the slot.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The slot's state is saved under its own explicit key, which must not clash with other child
     * navigation in this context. handleBackButton lets system back close an open sheet.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, IncomingsRootComponent.BottomSheet>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "BottomSheetSlotKey",
            handleBackButton = true,
            childFactory = ::bottomSheet
        )

    /**
     * Reached only from the home screens. The pair holds the current document sort and its order,
     * which the sheet factory splits into separate initial values.
     */
    private fun openIncomingsSortBottomSheet(
        sortType: Pair<DocumentSortType, OrderType>,
        isNeedGrouping: Boolean,
        isArchive: Boolean
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.IncomingsSort(
                sortType = sortType,
                isNeedGrouping = isNeedGrouping,
                isArchive = isArchive
            )
        )
    }

    /**
     * Factory for the slot's child, also run for a restored sheet config. Each sheet closes by
     * dismissing the slot. Its result is posted to whichever screen is then the active stack
     * entry, found by type, so a sheet opened over one screen never reaches another.
     */
    private fun bottomSheet(
        bottomSheetConfig: BottomSheetConfig,
        componentContext: ComponentContext,
    ): IncomingsRootComponent.BottomSheet = when (bottomSheetConfig) {
        is BottomSheetConfig.ViolationSelect -> IncomingsRootComponent.BottomSheet.ViolationSelect(
            component = DefaultViolationSelectComponent(
                componentContext = componentContext,
                onRoute = { route ->
                    when (route) {
                        // Plain back only closes the sheet, and the pallets screen keeps its
                        // previous violation.
                        ViolationSelectComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }

                        is ViolationSelectComponent.Route.Apply -> {
                            // The sheet is closed first. Dismissing the slot does not change the
                            // stack, so the pallets screen beneath is still the active entry when
                            // looked up.
                            bottomSheetNavigation.dismiss()

                            // The chosen violation goes back with the same positionId the sheet
                            // was opened with. It is dropped if the pallets screen is not on top.
                            getInternalIncomingsPalletsComponent()?.postIntent(
                                InternalIncomingsPalletsComponent.Intent.ViolationSelected(
                                    violationType = route.violationType,
                                    positionId = route.positionId,
                                )
                            )
                        }
                    }
                },
                positionId = bottomSheetConfig.positionId,
                selectedViolationName = bottomSheetConfig.selectedViolationName,
            )
        )

        is BottomSheetConfig.PrintDocsSelect -> IncomingsRootComponent.BottomSheet.PrintDocsSelect(
            component = DefaultPrintDocsSelectComponent(
                componentContext = componentContext,
                onRoute = { route ->
                    when (route) {
                        // Closing without a choice leaves the screen under the sheet unchanged.
                        PrintDocsSelectComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }

                        // The sheet closes and print settings open as a full screen. Their back
                        // pops only that screen, returning to the screen that asked to print,
                        // without the sheet.
                        PrintDocsSelectComponent.Route.PrintSettings -> {
                            bottomSheetNavigation.dismiss()
                            navigation.push(Config.PrintSettings)
                        }

                        // After a successful print, onBackClicked also pops the screen that opened
                        // the sheet. If that screen is the stack root, the flow itself is left.
                        PrintDocsSelectComponent.Route.PrintSuccess -> {
                            bottomSheetNavigation.dismiss()
                            onBackClicked()
                        }
                    }
                },
                initialDocs = bottomSheetConfig.initialDocs,
                receiptId = bottomSheetConfig.receiptId,
            )
        )

        is BottomSheetConfig.SearchSelect -> IncomingsRootComponent.BottomSheet.SearchSelect(
            component = createSearchBottomSheetComponent(
                componentContext = componentContext,
                receiptId = bottomSheetConfig.receiptId,
                initialQuery = bottomSheetConfig.initialQuery,
            )
        )

        is BottomSheetConfig.Counting -> IncomingsRootComponent.BottomSheet.Counting(
            component = createCountingBottomSheetComponent(
                componentContext = componentContext,
                receiptId = bottomSheetConfig.receiptId,
                position = bottomSheetConfig.position,
                scannedQuantity = bottomSheetConfig.scannedQuantity,
            )
        )

        is BottomSheetConfig.IncomingsSort -> {
            // The document sort sheet gets the pair split into type and order, plus the grouping
            // and archive flags stored in the config.
            val component = DefaultIncomingsSortComponent(
                componentContext = componentContext,
                initialSortType = bottomSheetConfig.sortType.first,
                initialOrderType = bottomSheetConfig.sortType.second,
                initialNeedGroupingState = bottomSheetConfig.isNeedGrouping,
                isArchive = bottomSheetConfig.isArchive,
                onRoute = { route ->
                    when (route) {
                        IncomingsSortComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }

                        is IncomingsSortComponent.Route.BackWithResult -> {
                            // Dismiss comes first; then the home or archive home beneath the sheet
                            // receives the chosen sort through SetSortResult.
                            bottomSheetNavigation.dismiss()

                            // This sheet is only opened for document sorting, so its sort type is
                            // cast back to DocumentSortType and paired with the order again.
                            getIncomingsHomeComponent()?.postIntent(
                                IncomingsHomeComponent.Intent.SetSortResult(
                                    route.sortType as DocumentSortType to route.orderType,
                                    route.isNeedGrouping,
                                )
                            )
                        }
                    }
                },
            )

            IncomingsRootComponent.BottomSheet.IncomingsSort(component = component)
        }

        is BottomSheetConfig.ExternalIncomingsPositionsSort -> {
            // The same sort component configured for positions. No grouping or archive arguments
            // are passed, so the component's own defaults apply.
            val component = DefaultIncomingsSortComponent(
                componentContext = componentContext,
                initialSortType = bottomSheetConfig.sortType,
                initialOrderType = bottomSheetConfig.orderType,
                onRoute = { route ->
                    when (route) {
                        IncomingsSortComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }

                        is IncomingsSortComponent.Route.BackWithResult -> {
                            bottomSheetNavigation.dismiss()

                            // This sheet is only opened from the external positions screen's
                            // OpenSort route. Its sort type is cast back to PositionSortType and
                            // sent with the order as ChangeSortSettings.
                            getExternalIncomingsPositionsComponent()?.postIntent(
                                ExternalIncomingsPositionsComponent.Intent.ChangeSortSettings(
                                    sortType = route.sortType as PositionSortType,
                                    orderType = route.orderType,
                                )
                            )
                        }
                    }
                },
            )

            IncomingsRootComponent.BottomSheet.ExternalIncomingsPositionsSort(component = component)
        }

        is BottomSheetConfig.PackingUnitsCountUpdate -> {
            // The packing units sheet gets the whole receipt and the enter point. The enter point
            // later decides which intent the positions screen receives.
            IncomingsRootComponent.BottomSheet.PackingUnitsCountUpdate(
                component = createPackingUnitsCountBottomSheetComponent(
                    componentContext = componentContext,
                    receipt = bottomSheetConfig.receipt,
                    enterPoint = bottomSheetConfig.enterPoint,
                )
            )
        }

        is BottomSheetConfig.EnterTn -> {
            // An entered TN reaches the external positions screen only on ConfirmTn; Back discards
            // it.
            IncomingsRootComponent.BottomSheet.EnterTn(
                component = DefaultEnterTnBottomSheetComponent(
                    componentContext = componentContext,
                    onRoute = { route ->
                        when (route) {
                            EnterTnBottomSheetComponent.Route.Back -> {
                                bottomSheetNavigation.dismiss()
                            }

                            is EnterTnBottomSheetComponent.Route.ConfirmTn -> {
                                bottomSheetNavigation.dismiss()

                                // The TN is dropped if the positions screen is no longer the
                                // active entry.
                                getExternalIncomingsPositionsComponent()?.postIntent(
                                    ExternalIncomingsPositionsComponent.Intent.SetEnteredTn(
                                        tn = route.tn
                                    )
                                )
                            }
                        }
                    }
                )
            )
        }

        is BottomSheetConfig.ExternalIncomingsAddExciseBox -> {
            // scannedBarcode lets this sheet reopen carrying a code after the round trip through
            // the add-excise-box scanner.
            createExternalIncomingsAddExciseBoxBottomSheetComponent(
                componentContext = componentContext,
                receiptId = bottomSheetConfig.receiptId,
                position = bottomSheetConfig.position,
                box = bottomSheetConfig.box,
                scannedBarcode = bottomSheetConfig.scannedBarcode,
            ).let {
                IncomingsRootComponent.BottomSheet.ExternalIncomingsAddExciseBox(component = it)
            }
        }
    }

    /**
     * Filter screen opened from either home with that home's current filter.
     */
    private fun createIncomingsFilterComponent(
        componentContext: ComponentContext,
        filter: ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter,
    ): IncomingsFilterRootComponent =
        DefaultIncomingsFilterRootComponent(
            componentContext = componentContext,
            incomingsFilter = filter,
            onRoute = { route ->
                when (route) {
                    // Leaving without a result is an ordinary back step, and the home keeps its
                    // old filter.
                    IncomingsFilterRootComponent.Route.Back -> onBackClicked()

                    is IncomingsFilterRootComponent.Route.BackWithResult -> {
                        // The result is delivered to the home screen once it is on top again
                        navigation.pop {
                            // Runs after the filter screen is gone. Both home variants accept
                            // SetFilter, and the getter matches either, so an archive home gets
                            // its filter too.
                            getIncomingsHomeComponent()?.postIntent(
                                IncomingsHomeComponent.Intent.SetFilter(
                                    filter = route.filter,
                                )
                            )
                        }
                    }
                }
            },
        )

    /**
     * Looks only at the active child. It returns the component for the normal or archive home and
     * null for anything else, so callers' postIntent calls do nothing.
     */
    private fun getIncomingsHomeComponent(): IncomingsHomeComponent? =
        when (val active = stack.active.instance) {
            is IncomingsRootComponent.Child.IncomingsHome -> active.component
            is IncomingsRootComponent.Child.IncomingsArchiveHome -> active.component
            else -> null
        }

    /**
     * Returns the pallets component only when that screen is on top. A pallets screen deeper in
     * the stack is not found.
     */
    private fun getInternalIncomingsPalletsComponent():
        InternalIncomingsPalletsComponent? {
        val child = stack.active.instance
        return when (child) {
            is IncomingsRootComponent.Child.InternalIncomingsPallets -> {
                child.component
            }
            else -> null
        }
    }

    /**
     * The same top-of-stack lookup for the external positions screen. It is used by sheets,
     * scanners, the OpenSort route and the CIS counting sheet.
     */
    private fun getExternalIncomingsPositionsComponent():
        ExternalIncomingsPositionsComponent? {
        val child = stack.active.instance
        return when (child) {
            is IncomingsRootComponent.Child.ExternalIncomingsPositions -> {
                child.component
            }
            else -> null
        }
    }

    /**
     * Several scanners share these settings despite the name. Multi-scan is off, and every result
     * handler here reads only the first barcode.
     */
    private fun palletsScannerSettings(): ScannerSettings {
        return ScannerSettings(isMultiScan = false)
    }

    /**
     * Top-of-stack lookup for the alcohol box screen. The add-excise-box routes use it to make
     * that screen reload its positions.
     */
    private fun getExternalIncomingsPositionAlcoholBoxComponent():
        ExternalIncomingsPositionAlcoholBoxComponent? {
        val child = stack.active.instance
        return when (child) {
            is IncomingsRootComponent.Child.ExternalIncomingsPositionAlcoholBox -> {
                child.component
            }
            else -> null
        }
    }

    /**
     * Used by the alcohol box scanner and the add-excise-box scanner, with the same single-scan
     * setting as the others.
     */
    private fun alcoholBoxScannerSettings(): ScannerSettings {
        return ScannerSettings(isMultiScan = false)
    }

    /**
     * Used only by the CIS child scanner.
     */
    private fun cisScannerSettings(): ScannerSettings {
        return ScannerSettings(isMultiScan = false)
    }

    /**
     * Scanner built for a CisChildScanner config. The receipt id and position come from the
     * config, so a restored scanner still has them.
     */
    private fun createCisChildScannerComponent(
        componentContext: ComponentContext,
        config: Config.CisChildScanner,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = cisScannerSettings(),
        ) { barcodes ->
            // The scanned codes are delivered once the scanner has left the stack
            navigation.pop {
                // Unlike the other scanners, this posts even when nothing was scanned. orEmpty
                // then sends an empty code, together with an OnCisCounting child route built from
                // the config.
                getExternalIncomingsPositionsComponent()?.postIntent(
                    ExternalIncomingsPositionsComponent.Intent.ChildScan(
                        barcodes.firstOrNull()?.value.orEmpty(),
                        ExternalIncomingsPositionsBSHostComponent.Route.Scanner.OnCisCounting(config.receiptId, config.position),
                    )
                )
            }
        }
    }

    /**
     * Scanner pushed by the external positions screen's ShowScanner route. After the pop, the
     * first code goes back to that screen as a Scan intent.
     */
    private fun createExternalIncomingPositionsScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = palletsScannerSettings(),
        ) { barcodes ->
            navigation.pop {
                // With no barcode nothing is posted, but the scanner is still popped.
                barcodes.firstOrNull()?.let { getExternalIncomingsPositionsComponent()?.postIntent(ExternalIncomingsPositionsComponent.Intent.Scan(it.value)) }
            }
        }
    }

    /**
     * Scanner pushed by the internal pallets screen. Its first code returns as a Scan intent once
     * the pallets screen is on top again.
     */
    private fun createIncomingsPalletsScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = palletsScannerSettings(),
        ) { barcodes ->
            navigation.pop {
                barcodes.firstOrNull()?.let { getInternalIncomingsPalletsComponent()?.postIntent(InternalIncomingsPalletsComponent.Intent.Scan(it.value)) }
            }
        }
    }

    /**
     * Single-scan settings for the home scanner.
     */
    private fun incomingsHomeScannerSettings(): ScannerSettings {
        return ScannerSettings(isMultiScan = false)
    }

    /**
     * Scanner pushed from home's ShowScanner route. The first code returns as ScanAndGetList,
     * which either home variant accepts.
     */
    private fun createIncomingsHomeScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = incomingsHomeScannerSettings(),
        ) { barcodes ->
            navigation.pop {
                barcodes.firstOrNull()?.let { getIncomingsHomeComponent()?.postIntent(IncomingsHomeComponent.Intent.ScanAndGetList(it.value)) }
            }
        }
    }

    /**
     * Scanner opened from the pallet search sheet. That sheet was dismissed before this was
     * pushed. So after the pop, the code reopens the search sheet as its initial query instead of
     * being posted to a screen.
     */
    private fun createIncomingsPalletsSearchScannerComponent(
        componentContext: ComponentContext,
        receiptId: Long
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = palletsScannerSettings(),
        ) { barcodes ->
            navigation.pop {
                // receiptId comes from the config, so the reopened sheet searches the same
                // receipt.
                barcodes.firstOrNull()?.let { openSearchSelectBottomSheet(receiptId, it.value) }
            }
        }
    }

    /**
     * Print settings screen. Its back goes through onBackClicked, which pops it and returns to the
     * screen that opened printing.
     */
    private fun printSettingsComponent(
        componentContext: ComponentContext
    ): DefaultPrintSettingsRootComponent {
        return DefaultPrintSettingsRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked
        )
    }

    /**
     * Internal pallets screen for one receipt. The receipt passed here is reused when pushing
     * positions, so positions opened from this screen always belong to the same receipt as the
     * pallets list.
     */
    private fun createInternalIncomingsPalletsComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        isArchive: Boolean,
        pallet: ReceiptPosition? = null,
        filteredPalletNumber: String? = null
    ): InternalIncomingsPalletsComponent {
        return DefaultInternalIncomingsPalletsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    InternalIncomingsPalletsComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is InternalIncomingsPalletsComponent.Route.ShowScanner -> {
                        // The scanner's first code returns to this screen as a Scan intent.
                        navigation.push(Config.IncomingsPalletsScanner)
                    }

                    is InternalIncomingsPalletsComponent.Route.OpenPalletPositions -> {
                        // The pallet and optional barcode come from the route; the receipt comes
                        // from this factory call.
                        navigation.push(
                            Config.InternalIncomingsPositions(
                                receipt = receipt,
                                pallet = route.pallet,
                                barcode = route.barcode
                            )
                        )
                    }

                    is InternalIncomingsPalletsComponent.Route.Violations -> {
                        // The violation sheet is opened with the pallet id as positionId, and the
                        // choice returns as ViolationSelected with that same id.
                        openViolationSelectBottomSheet(
                            positionId = route.palletId,
                            selectedViolationName = route.violationTypeName
                        )
                    }

                    is InternalIncomingsPalletsComponent.Route.PrintDocsSelect -> {
                        // Opens the print docs sheet. A successful print there also pops this
                        // pallets screen, or leaves the flow if it is the root.
                        openPrintDocsSelectBottomSheet(
                            initialDocs = route.printDocs,
                            receiptId = route.receiptId
                        )
                    }

                    is InternalIncomingsPalletsComponent.Route.ShowTransportViolations -> {
                        goToTransportViolationsScreen(
                            route.receiptId,
                            route.isArchive
                        )
                    }

                    is InternalIncomingsPalletsComponent.Route.ShowSearchScreen -> {
                        // The unknown pallet number, when there is one, becomes the search sheet's
                        // initial query. Null opens the search with no query.
                        handleShowSearchScreenFromPallets(
                            receiptId = route.receiptId,
                            unknownPalletNumber = route.unknownPalletNumber
                        )
                    }
                }
            },
            initialReceipt = receipt,
            isArchive = isArchive,
            pallet = pallet,
            filteredPalletNumber = filteredPalletNumber
        )
    }

    /**
     * Transport violations screen for one receipt. Its only route is Back, which is an ordinary
     * pop.
     */
    private fun createIncomingsTransportViolationsComponent(
        componentContext: ComponentContext,
        incomingId: Long,
        isArchive: Boolean
    ): TransportViolationsComponent {
        return DefaultTransportViolationsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    TransportViolationsComponent.Route.Back -> {
                        onBackClicked()
                    }
                }
            },
            incomingId = incomingId,
            isArchive = isArchive
        )
    }

    /**
     * Violations screen of an external incoming, seeded with the list carried in its config. The
     * config defaults that list to empty.
     */
    private fun createExternalIncomingsViolationsComponent(
        componentContext: ComponentContext,
        incomingId: Long,
        initViolations: List<Violation>
    ): ExternalIncomingViolationsComponent {
        return DefaultExternalIncomingViolationsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is ExternalIncomingViolationsComponent.Route.Back -> {
                        onBackClicked()
                    }
                }
            },
            incomingId = incomingId,
            initViolations = initViolations
        )
    }

    /**
     * Alcohol set position screen. Its Scan route pushes a dedicated scanner, whose code returns
     * here as a Scan intent.
     */
    private fun createExternalIncomingsAlcoholSetPositionsComponent(
        componentContext: ComponentContext,
        incomingId: Long,
        position: IncomingsPalletPosition
    ): ExternalIncomingsPositionInfoAlcoholSetComponent {
        return DefaultExternalIncomingsPositionInfoAlcoholSetComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is ExternalIncomingsPositionInfoAlcoholSetComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is ExternalIncomingsPositionInfoAlcoholSetComponent.Route.Scan -> {
                        navigation.push(Config.ExternalIncomingsAlcoholSetPositionsScanner)
                    }
                }
            },
            incomingId = incomingId,
            initialPosition = position
        )
    }

    /**
     * Scanner for CommonScanner configs. A code is posted only when the pop succeeded and the
     * config is an ExternalPositionsChildScanner, which is the only CommonScanner subtype. The
     * child route stored in the config is sent back with the code.
     */
    private fun createCommonScannerComponent(
        componentContext: ComponentContext,
        config: Config.CommonScanner,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = { navigation.pop() },
            settings = palletsScannerSettings(),
            onResult = { barcodes ->
                // Close the scanner, then hand the barcodes to the screen that opened it
                navigation.pop { isSuccess ->
                    if (isSuccess && config is Config.CommonScanner.ExternalPositionsChildScanner) {
                        // No barcode means no intent.
                        barcodes.firstOrNull()?.let {
                            getExternalIncomingsPositionsComponent()?.postIntent(
                                ExternalIncomingsPositionsComponent.Intent.ChildScan(it.value, config.childRoute)
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * EVSD search for one position. Back is an ordinary stack pop. A result pops this screen and,
     * only if that worked, sends EVSDChanged to the positions screen with the result's receipt id,
     * position id and certificates.
     */
    private fun createExternalIncomingPositionsSearchEvsdFilterComponent(
        componentContext: ComponentContext,
        incomingId: Long,
        position: IncomingsPalletPosition,
    ): EvsdSearchRootComponent {
        return DefaultEvsdSearchRootComponent(
            componentContext = componentContext,
            receiptId = incomingId,
            position = position,
            onBack = ::onBackClicked,
            onResult = { result: SearchEvsdResult ->
                navigation.pop { isSuccess ->
                    if (isSuccess) {
                        getExternalIncomingsPositionsComponent()?.postIntent(
                            ExternalIncomingsPositionsComponent.Intent.EVSDChanged(
                                result.receiptId, result.positionId, result.certificates, false,
                            )
                        )
                    }
                }
            },
        )
    }

    /**
     * Internal positions screen for one pallet. barcode is null when opened from home and may hold
     * a code when opened from the pallets screen.
     */
    private fun createInternalIncomingsPositionsComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        pallet: ReceiptPosition,
        barcode: String? = null,
    ): InternalIncomingsPositionsComponent {
        return DefaultInternalIncomingsPositionsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    InternalIncomingsPositionsComponent.Route.Back -> onBackClicked()
                }
            },
            initialReceipt = receipt,
            pallet = pallet,
            initialBarcode = barcode,
        )
    }

    /**
     * External positions screen, the busiest child. It opens most of the root sheets, its own CIS
     * counting sheet and several scanners, and results from many of these return to it as intents.
     */
    private fun createExternalIncomingsPositionsComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        isArchive: Boolean,
    ): ExternalIncomingsPositionsComponent {
        return DefaultExternalIncomingsPositionsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    ExternalIncomingsPositionsComponent.Route.Back -> onBackClicked()

                    is ExternalIncomingsPositionsComponent.Route.OpenExternalIncomingsViolations -> {
                        // The violations list travels inside the config, so the pushed screen can
                        // be rebuilt from saved state.
                        val config: Config = Config.ExternalIncomingsViolations(
                            incomingId = route.incomingId,
                            violations = route.violations,
                        )
                        navigation.push(config)
                    }

                    is ExternalIncomingsPositionsComponent.Route.PrintDocsSelect -> {
                        // Opens the print docs sheet; after a successful print this positions
                        // screen is popped as well.
                        openPrintDocsSelectBottomSheet(route.initialDocs, route.receiptId)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenCountingBottomSheet -> {
                        // Counting sheet for one position. Every PositionUpdated result from it
                        // reloads this screen's positions.
                        openCountingBottomSheet(route.receiptId, route.position, route.scannedQuantity)
                    }

                    ExternalIncomingsPositionsComponent.Route.ShowScanner -> {
                        navigation.push(Config.ExternalIncomingsPositionsScanner)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenSort -> {
                        // The current sort is read from this screen's own state. BY_COMPLETENESS
                        // and ASC are used only when the screen is not on top or its state yields
                        // no value.
                        val currentSortType = getExternalIncomingsPositionsComponent()?.state?.value?.sortType
                            ?: PositionSortType.BY_COMPLETENESS

                        val currentOrderType = getExternalIncomingsPositionsComponent()?.state?.value?.orderType
                            ?: OrderType.ASC

                        openExternalIncomingsPositionsSortBottomSheet(
                            sortType = currentSortType,
                            orderType = currentOrderType,
                        )
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenPackingUnitsCountingBottomSheet -> {
                        // Uses the receipt given to this factory, not one from the route.
                        openPackingUnitsCountBottomSheet(receipt, route.enterPoint)
                    }

                    is ExternalIncomingsPositionsComponent.Route.EnterTn -> {
                        openEnterTnBottomSheet()
                    }

                    is ExternalIncomingsPositionsComponent.Route.ShowChildScanner -> {
                        // The route's child scanner route is stored in the config, and the common
                        // scanner hands it back with the scanned code.
                        navigation.push(
                            Config.CommonScanner.ExternalPositionsChildScanner(route.childRoute)
                        )
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenAlcoholSetPositions -> {
                        val config: Config = Config.ExternalIncomingsAlcoholSetPositions(
                            incomingId = route.incomingId,
                            position = route.position,
                        )
                        navigation.push(config)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenAlcoholBoxPositions -> {
                        // positionInfo is left at its null default.
                        val config: Config = Config.ExternalIncomingsPositionAlcoholBox(
                            receipt = route.receipt,
                            position = route.position,
                        )
                        navigation.push(config)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenSearchEvsd -> {
                        // The route's receiptId is stored in the config as incomingId.
                        val config: Config = Config.ExternalIncomingPositionsSearchEvsdFilter(
                            incomingId = route.receiptId,
                            position = route.position,
                        )
                        navigation.push(config)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenCisCountingBottomSheet -> {
                        // Not a root sheet: it is shown on the positions screen's own sheet host.
                        openCisCountingBottomSheet(route.receiptId, route.position, route.scannedBarcode)
                    }
                }
            },
            initialReceipt = receipt,
            isArchive = isArchive,
        )
    }

    /**
     * Public top-of-stack lookup for the alcohol set screen. It returns null unless that screen is
     * the active child.
     */
    fun getExternalIncomingsPositionInfoAlcoholSetComponent(): ExternalIncomingsPositionInfoAlcoholSetComponent? {
        return (stack.active.instance as? IncomingsRootComponent.Child.ExternalIncomingsAlcoholSetPositions)
            ?.component
    }

    /**
     * Scanner for the alcohol set screen. A code is posted only if the pop succeeded and at least
     * one code was read.
     */
    private fun createExternalIncomingsAlcoholSetPositionsScannerComponent(
        componentContext: ComponentContext,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = palletsScannerSettings(),
            onResult = { barcodes ->
                navigation.pop { isSuccess ->
                    if (isSuccess) {
                        barcodes.firstOrNull()?.let { getExternalIncomingsPositionInfoAlcoholSetComponent()?.postIntent(ExternalIncomingsPositionInfoAlcoholSetComponent.Intent.Scan(it.value)) }
                    }
                }
            },
        )
    }

    /**
     * Alcohol box screen for one position of a receipt. The add-excise-box sheet it opens gets
     * this receipt's id and this position, plus the box from the route.
     */
    private fun createExternalIncomingsPositionAlcoholBoxComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        position: IncomingsPalletPosition,
        positionInfo: IncomingsPositionInfo?,
    ): ExternalIncomingsPositionAlcoholBoxComponent {
        return DefaultExternalIncomingsPositionAlcoholBoxComponent(
            componentContext = componentContext,
            receipt = receipt,
            position = position,
            positionInfo = positionInfo,
            onRoute = { route ->
                when (route) {
                    // Back is an ordinary pop to the external positions screen.
                    ExternalIncomingsPositionAlcoholBoxComponent.Route.Back -> onBackClicked()

                    ExternalIncomingsPositionAlcoholBoxComponent.Route.ShowScanner -> {
                        navigation.push(Config.ExternalIncomingsPositionAlcoholBoxScanner)
                    }

                    is ExternalIncomingsPositionAlcoholBoxComponent.Route.OpenAddExciseBoxBottomSheet -> {
                        openAddExciseBoxBottomSheet(receipt.id, position, route.box)
                    }
                }
            },
        )
    }

    /**
     * Scanner for the alcohol box screen. After a successful pop it casts the active child
     * directly instead of calling getExternalIncomingsPositionAlcoholBoxComponent, with the same
     * result.
     */
    private fun createExternalIncomingsPositionAlcoholBoxScannerComponent(
        componentContext: ComponentContext,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = alcoholBoxScannerSettings(),
            onResult = { barcodes ->
                navigation.pop { isSuccess ->
                    if (isSuccess) {
                        (stack.active.instance as? IncomingsRootComponent.Child.ExternalIncomingsPositionAlcoholBox)
                            ?.component
                            ?.let { box -> barcodes.firstOrNull()?.let { box.postIntent(ExternalIncomingsPositionAlcoholBoxComponent.Intent.Scan(it.value)) } }
                    }
                }
            },
        )
    }

    /**
     * Scanner pushed when the add-excise-box sheet asks for one. The sheet is already dismissed,
     * so its receipt id, position and box live in the config. Arguments are positional, in the
     * same order as the named scanner calls: back handler, settings, result handler.
     */
    private fun createExternalExternalIncomingsAddExciseBoxScannerComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        position: IncomingsPalletPosition,
        box: IncomingsPalletPositionBox,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext,
            {
                navigation.pop()
            },
            alcoholBoxScannerSettings(),
            { barcodes ->
                // Leave the scanner first, then hand the scanned code back to the add-excise-box sheet
                navigation.pop {
                    // The sheet reopens even when nothing was scanned, and scannedBarcode is then
                    // null. The pop result is not consulted.
                    openAddExciseBoxBottomSheet(receiptId, position, box, barcodes.firstOrNull()?.value)
                }
            },
        )
    }

    /**
     * Activating replaces any open sheet. selectedViolationName may be null when no violation is
     * chosen yet.
     */
    private fun openViolationSelectBottomSheet(positionId: String, selectedViolationName: String?) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.ViolationSelect(
                positionId = positionId,
                selectedViolationName = selectedViolationName,
            ),
        )
    }

    /**
     * initialDocs may be null and reaches the sheet as given.
     */
    private fun openPrintDocsSelectBottomSheet(initialDocs: List<ReceiptPrintDoc>?, receiptId: Long) {
        bottomSheetNavigation.activate(BottomSheetConfig.PrintDocsSelect(initialDocs, receiptId))
    }

    /**
     * Shared by the pallets screen's search route and the search scanner's result.
     */
    private fun openSearchSelectBottomSheet(receiptId: Long, initialQuery: String?) {
        bottomSheetNavigation.activate(BottomSheetConfig.SearchSelect(receiptId, initialQuery))
    }

    /**
     * The unknown pallet number from the pallets screen is used as the search query.
     */
    private fun handleShowSearchScreenFromPallets(receiptId: Long, unknownPalletNumber: String?) {
        openSearchSelectBottomSheet(receiptId, unknownPalletNumber)
    }

    /**
     * scannedQuantity passes through unchanged and may be null.
     */
    private fun openCountingBottomSheet(
        receiptId: Long,
        position: IncomingsPalletPosition,
        scannedQuantity: Double?,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.Counting(
                receiptId = receiptId,
                position = position,
                scannedQuantity = scannedQuantity,
            ),
        )
    }

    /**
     * The order falls back to ASC when the caller gives none.
     */
    private fun openExternalIncomingsPositionsSortBottomSheet(
        sortType: PositionSortType,
        orderType: OrderType = OrderType.ASC,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.ExternalIncomingsPositionsSort(
                sortType = sortType,
                orderType = orderType,
            ),
        )
    }

    /**
     * The enter point is kept in the config, so the result handler can still choose its intent
     * after a restore.
     */
    private fun openPackingUnitsCountBottomSheet(
        receipt: Receipt,
        enterPoint: ExternalIncomingsPackingUnitsComponent.State.EnterPoint,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.PackingUnitsCountUpdate(
                receipt = receipt,
                enterPoint = enterPoint,
            ),
        )
    }

    /**
     * scannedBarcode stays null when the alcohol box screen first opens the sheet. After the
     * scanner round trip it carries the first scanned code, or null if none was read.
     */
    private fun openAddExciseBoxBottomSheet(
        receiptId: Long,
        position: IncomingsPalletPosition,
        box: IncomingsPalletPositionBox,
        scannedBarcode: String? = null,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.ExternalIncomingsAddExciseBox(
                receiptId = receiptId,
                position = position,
                box = box,
                scannedBarcode = scannedBarcode,
            ),
        )
    }

    /**
     * EnterTn is an object config with no fields.
     */
    private fun openEnterTnBottomSheet() {
        bottomSheetNavigation.activate(BottomSheetConfig.EnterTn)
    }

    /**
     * Unlike the other open helpers, this does not touch the root slot. If the positions screen is
     * not on top, nothing is shown.
     */
    private fun openCisCountingBottomSheet(
        receiptId: Long,
        position: IncomingsPalletPosition,
        scannedBarcode: String? = null,
    ) {
        getExternalIncomingsPositionsComponent()?.bottomSheetHost?.show(
            ExternalIncomingsPositionsBSHostComponent.SheetConfig.CisCounting(
                receiptId = receiptId,
                position = position,
                scannedBarcode = scannedBarcode,
            ),
        )
    }

    /**
     * Pallet search sheet. Every route dismisses it first. A selected pallet number goes to the
     * pallets screen as SetTopItem. OpenScanner replaces the sheet with a full-screen scanner for
     * the same receipt.
     */
    private fun createSearchBottomSheetComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        initialQuery: String?,
    ): InternalIncomingsPalletsSearchComponent {
        return DefaultInternalIncomingsPalletsSearchComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is InternalIncomingsPalletsSearchComponent.Route.Back -> {
                        bottomSheetNavigation.dismiss()
                    }
                    is InternalIncomingsPalletsSearchComponent.Route.PalletSelectedAndBack -> {
                        bottomSheetNavigation.dismiss()
                        getInternalIncomingsPalletsComponent()?.postIntent(
                            InternalIncomingsPalletsComponent.Intent.SetTopItem(route.palletNumber),
                        )
                    }
                    is InternalIncomingsPalletsSearchComponent.Route.OpenScanner -> {
                        bottomSheetNavigation.dismiss()
                        // The scanner's code later reopens this sheet as its query.
                        navigation.push(Config.IncomingsPalletsSearchScanner(receiptId = receiptId))
                    }
                }
            },
            receiptId = receiptId,
            initialQuery = initialQuery,
        )
    }

    /**
     * Counting sheet. onBack just closes it. PositionUpdated always reloads the external
     * positions, but closes the sheet only when canCloseDialog is true, so counting can go on in
     * an open sheet.
     */
    private fun createCountingBottomSheetComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        position: IncomingsPalletPosition,
        scannedQuantity: Double?,
    ): CountingRootComponent {
        return DefaultCountingRootComponent(
            componentContext = componentContext,
            receiptId = receiptId,
            position = position,
            scannedQuantity = scannedQuantity,
            onBack = {
                bottomSheetNavigation.dismiss()
            },
            onResult = { result ->
                when (result) {
                    is Result.PositionUpdated -> {
                        if (result.canCloseDialog) {
                            bottomSheetNavigation.dismiss()
                        }
                        getExternalIncomingsPositionsComponent()?.postIntent(
                            ExternalIncomingsPositionsComponent.Intent.LoadPositions,
                        )
                    }
                }
            },
        )
    }

    /**
     * Add-excise-box sheet. Its routes go to onExternalIncomingsAddExciseBoxRoute with the same
     * receipt id, position and box, so a scanner pushed from it can rebuild the sheet.
     */
    private fun createExternalIncomingsAddExciseBoxBottomSheetComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        position: IncomingsPalletPosition,
        box: IncomingsPalletPositionBox,
        scannedBarcode: String?,
    ): ExternalIncomingsAddExciseBoxComponent {
        return DefaultExternalIncomingsAddExciseBoxComponent(
            componentContext = componentContext,
            receiptId = receiptId,
            position = position,
            box = box,
            scannedBarcode = scannedBarcode,
            onRoute = { route -> onExternalIncomingsAddExciseBoxRoute(receiptId, position, box, route) },
        )
    }

    /**
     * ConfirmAndBack closes the sheet and reloads the alcohol box positions. ConfirmSuccess
     * reloads them but keeps the sheet open. ShowScanner closes the sheet and pushes a scanner
     * holding the same data, whose result reopens the sheet.
     */
    private fun onExternalIncomingsAddExciseBoxRoute(
        receiptId: Long,
        position: IncomingsPalletPosition,
        box: IncomingsPalletPositionBox,
        route: ExternalIncomingsAddExciseBoxComponent.Route
    ) {
        when (route) {

            ExternalIncomingsAddExciseBoxComponent.Route.Back -> {
                bottomSheetNavigation.dismiss()
            }

            ExternalIncomingsAddExciseBoxComponent.Route.ConfirmAndBack -> {
                bottomSheetNavigation.dismiss()
                getExternalIncomingsPositionAlcoholBoxComponent()
                    ?.postIntent(ExternalIncomingsPositionAlcoholBoxComponent.Intent.GetPositions)
            }

            // The sheet stays open here; only the alcohol box screen beneath it refreshes.
            ExternalIncomingsAddExciseBoxComponent.Route.ConfirmSuccess -> {
                getExternalIncomingsPositionAlcoholBoxComponent()
                    ?.postIntent(ExternalIncomingsPositionAlcoholBoxComponent.Intent.GetPositions)
            }

            ExternalIncomingsAddExciseBoxComponent.Route.ShowScanner -> {
                bottomSheetNavigation.dismiss()
                navigation.push(
                    Config.ExternalIncomingsAddExciseBoxScanner(
                        receiptId,
                        position,
                        box,
                    )
                )
            }

        }
    }

    /**
     * Packing units sheet. Back only closes it. UpdateCountAndBack closes it and then tells the
     * positions screen what to do, based on where the sheet was opened from.
     */
    private fun createPackingUnitsCountBottomSheetComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        enterPoint: ExternalIncomingsPackingUnitsComponent.State.EnterPoint
    ): ExternalIncomingsPackingUnitsComponent {
        return DefaultExternalIncomingsPackingUnitsComponent(
            componentContext,
            { route ->
                when (route) {
                    ExternalIncomingsPackingUnitsComponent.Route.Back -> {
                        bottomSheetNavigation.dismiss()
                    }

                    ExternalIncomingsPackingUnitsComponent.Route.UpdateCountAndBack -> {
                        bottomSheetNavigation.dismiss()
                        // Example: opened with enterPoint VIOLATIONS, the positions screen gets
                        // ViolationClick(true); from any other enter point it only reloads
                        // positions.
                        when (enterPoint) {
                            ExternalIncomingsPackingUnitsComponent.State.EnterPoint.VIOLATIONS -> {
                                getExternalIncomingsPositionsComponent()?.postIntent(
                                    ExternalIncomingsPositionsComponent.Intent.ViolationClick(true)
                                )
                            }
                            else -> {
                                getExternalIncomingsPositionsComponent()?.postIntent(
                                    ExternalIncomingsPositionsComponent.Intent.LoadPositions)
                            }
                        }
                    }
                }
            },
            receipt,
            enterPoint,
        )
    }

    /**
     * Sheet configs are serializable so the slot can save and restore an open sheet. Each one
     * carries everything its branch in bottomSheet reads.
     */
    @Serializable
    sealed interface BottomSheetConfig {

        /**
         * Counting sheet for one position of a receipt. scannedQuantity may be null.
         */
        @Serializable
        data class Counting(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val scannedQuantity: Double?,
        ) : BottomSheetConfig

        @Serializable
        data object EnterTn : BottomSheetConfig

        /**
         * scannedBarcode is null on first opening and set after the scanner round trip.
         */
        @Serializable
        data class ExternalIncomingsAddExciseBox(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val box: IncomingsPalletPositionBox,
            val scannedBarcode: String?,
        ) : BottomSheetConfig

        /**
         * Configuration used to represent state for the incomings sort bottom sheet
         *
         * @param sortType [Pair] of [DocumentSortType] and [OrderType]
         * @param isNeedGrouping flag to show grouping date option
         * @param isArchive flag to show archive sort
         */
        @Serializable
        data class IncomingsSort(
            val sortType: Pair<DocumentSortType, OrderType>,
            val isNeedGrouping: Boolean,
            val isArchive: Boolean = false,
        ) : BottomSheetConfig

        /**
         * Configuration used to represent state for the external incomings positions sort bottom sheet
         *
         * @param sortType [PositionSortType]
         * @param orderType [OrderType]
         */
        @Serializable
        data class ExternalIncomingsPositionsSort(
            val sortType: PositionSortType,
            val orderType: OrderType = OrderType.ASC
        ) : BottomSheetConfig

        /**
         * Carries the full receipt, because the packing units component is built from a Receipt
         * rather than an id.
         */
        @Serializable
        data class PackingUnitsCountUpdate(
            val receipt: Receipt,
            val enterPoint: ExternalIncomingsPackingUnitsComponent.State.EnterPoint,
        ) : BottomSheetConfig

        /**
         * initialDocs is nullable and is passed to the sheet as is.
         */
        @Serializable
        data class PrintDocsSelect(
            val initialDocs: List<ReceiptPrintDoc>?,
            val receiptId: Long,
        ) : BottomSheetConfig

        /**
         * initialQuery defaults to null, so the search sheet can open without a query.
         */
        @Serializable
        data class SearchSelect(val receiptId: Long, val initialQuery: String? = null) : BottomSheetConfig

        /**
         * positionId is the pallet id from the pallets screen. selectedViolationName marks the
         * current choice and defaults to null.
         */
        @Serializable
        data class ViolationSelect(
            val positionId: String,
            val selectedViolationName: String? = null,
        ) : BottomSheetConfig
    }

    /**
     * Private screen configs. Each is serializable so the stack can be restored, and each must
     * hold all the data its screen factory reads, because after restore the factory sees only the
     * config.
     */
    @Serializable
    private sealed interface Config {

        /**
         * Holds the receipt id and position that the CIS child scanner puts into its OnCisCounting
         * route.
         */
        @Serializable
        data class CisChildScanner(val receiptId: Long, val position: IncomingsPalletPosition) : Config

        /**
         * Общий для связанных окон сканер.
         */
        @Serializable
        sealed interface CommonScanner : Config {
            /**
             * Сканер с дочерним роутом сканера позиций внешних поставок.
             */
            @Serializable
            data class ExternalPositionsChildScanner(
                val childRoute: ExternalIncomingsPositionsBSHostComponent.Route.Scanner
            ) : CommonScanner

        }

        /**
         * incomingId holds the receipt id from the OpenSearchEvsd route.
         */
        @Serializable
        data class ExternalIncomingPositionsSearchEvsdFilter(
            val incomingId: Long,
            val position: IncomingsPalletPosition
        ) : Config

        /**
         * Keeps the add-excise-box sheet's data on the stack while that sheet is closed for
         * scanning.
         */
        @Serializable
        data class ExternalIncomingsAddExciseBoxScanner(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val box: IncomingsPalletPositionBox
        ) : Config

        /**
         * Alcohol set screen for one position of an incoming.
         */
        @Serializable
        data class ExternalIncomingsAlcoholSetPositions(
            val incomingId: Long,
            val position: IncomingsPalletPosition,
        ) : Config

        /**
         * Object scanner configs carry no data. Their result handlers find the target screen at
         * the top of the stack after popping.
         */
        @Serializable
        data object ExternalIncomingsAlcoholSetPositionsScanner : Config

        /**
         * positionInfo defaults to null, and the OpenAlcoholBoxPositions route leaves it unset.
         */
        @Serializable
        data class ExternalIncomingsPositionAlcoholBox(
            val receipt: Receipt,
            val position: IncomingsPalletPosition,
            val positionInfo: IncomingsPositionInfo? = null,
        ) : Config

        /**
         * Another data-free scanner config; its result goes to the alcohol box screen found on top
         * after the pop.
         */
        @Serializable
        data object ExternalIncomingsPositionAlcoholBoxScanner : Config

        /**
         * Default root when no start receipt is given.
         */
        @Serializable
        data object IncomingsHome : Config

        /**
         * Home scanner config; the child factory wraps its scanner in the IncomingsPalletsScanner
         * child type.
         */
        @Serializable
        data object IncomingsHomeScanner : Config

        /**
         * isArchive comes from the route that opened the screen.
         */
        @Serializable
        data class ExternalIncomingsPositions(val receipt: Receipt, val isArchive: Boolean) :
            Config

        /**
         * Scanner for the external positions screen; its code returns there as a Scan intent.
         */
        @Serializable
        data object ExternalIncomingsPositionsScanner : Config

        @Serializable
        data class ExternalIncomingsViolations(
            val incomingId: Long,
            val violations: List<Violation> = emptyList(),
        ) : Config

        /**
         * Archive home, built by the home factory with isArchive set to true.
         */
        @Serializable
        data object IncomingsArchiveHome : Config

        /**
         * Carries the filter that the filter screen starts from.
         */
        @Serializable
        data class IncomingsListFilter(val filter: IncomingsFilter): Config

        /**
         * Scanner for the internal pallets screen, with no data of its own.
         */
        @Serializable
        data object IncomingsPalletsScanner: Config

        /**
         * The receipt id lets the scanner reopen the search sheet for the same receipt.
         */
        @Serializable
        data class IncomingsPalletsSearchScanner(val receiptId: Long): Config

        @Serializable
        data class IncomingsTransportViolations(
            val incomingId: Long,
            val isArchive: Boolean
        ): Config

        /**
         * pallet and filteredPalletNumber are passed only when home opens pallets; the
         * start-receipt initial stack leaves both null.
         */
        @Serializable
        data class InternalIncomingsPallets(
            val receipt: Receipt,
            val isArchive: Boolean,
            val pallet: ReceiptPosition? = null,
            val filteredPalletNumber: String? = null,
        ) : Config

        /**
         * barcode is null when opened from home and comes from the route when opened from the
         * pallets screen.
         */
        @Serializable
        data class InternalIncomingsPositions(
            val receipt: Receipt,
            val pallet: ReceiptPosition,
            val barcode: String?,
        ) : Config

        /**
         * Reached from the print docs sheet's PrintSettings route.
         */
        @Serializable
        data object PrintSettings : Config
    }
}
