/*
 * Hosts a navigation stack of SAP feature screens, turning each SapRoute into a child component
 * through createChild and keeping the stack in the StackNavigation held as navigation. Most
 * children get a back callback that routes through onBackClicked, which pops one entry and calls
 * the parent's onBack only when nothing is left to pop. The equipment list pushes detail and
 * filter routes onto the same stack. The filter screen pops itself and then posts the chosen
 * filter to the equipment list that is back on top. The stack can start from either a plain
 * SapRoute or a deeplink, which is first mapped to a SapRoute.
 */
package ru.x5.dalnetra.aura.sap.root.components

import ru.x5.dalnetra.aura.sap.root.components.SapRootComponent.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.deeplink.routes.PoliceReportsDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.ServiceAndPowersDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.SupportRequestsDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.sap.features.ncp.DefaultNonCommercePurchasesRootComponent
import ru.x5.dalnetra.aura.sap.features.ncp.NcpRoute
import ru.x5.dalnetra.aura.sap.features.ncp.NonCommercePurchasesRootComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.DefaultPoliceReportsRootComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.PoliceReportsRootComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.PoliceReportsRoute
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.DefaultWriteOffRootComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.WriteOffRootComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.root.DefaultUnaMigrationShopEquipmentFilterRootComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.root.UnaMigrationShopEquipmentFilterRootComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root.DefaultUnaMigrationShopEquipmentDetailRootComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root.UnaMigrationShopEquipmentDetailRootComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.DefaultUnaMigrationEquipmentListComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.UnaMigrationEquipmentListComponent

/**
 * The private constructor takes the initial stack as a lambda, and both public constructors build
 * that lambda, each producing a one-entry list. The onBack callback is how this root hands control
 * back to its parent once its own stack cannot shrink any further.
 */
class DefaultSapRootComponent private constructor(
    componentContext: ComponentContext,
    initialStack: () -> List<SapRoute>,
    private val onBack: () -> Unit,
) : SapRootComponent, ComponentContext by componentContext {

    /**
     * Every push and pop made by this component goes through this one navigation object, so the
     * equipment callbacks and onBackClicked all change the same stack.
     */
    private val navigation = StackNavigation<SapRoute>()

    /**
     * Routes are serialized with SapRoute.serializer so the stack can be saved and restored. With
     * handleBackButton set, the library's back handling pops entries and leaves the last one.
     * childFactory calls createChild whenever a route needs a live component.
     */
    override val stack: Value<ChildStack<*, Child>> = childStack(
        source = navigation,
        serializer = SapRoute.serializer(),
        initialStack = initialStack,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * Starts the stack with only the given route, so the first back from that screen reaches
     * onBackClicked with a single entry and exits through onBack.
     */
    constructor(
        componentContext: ComponentContext,
        route: SapRoute,
        onBack: () -> Unit,
    ) : this(
        componentContext = componentContext,
        initialStack = { listOf(route) },
        onBack = onBack,
    )

    /**
     * Maps a deeplink to one starting route. For example, a
     * PoliceReportsDeeplinkRoute.ReportDetails carrying reportId becomes PoliceReportDetails with
     * that same reportId.
     */
    constructor(
        componentContext: ComponentContext,
        deeplink: ServiceAndPowersDeeplinkRoute,
        onBack: () -> Unit,
    ) : this(
        componentContext = componentContext,
        initialStack = {
            listOf(
                when (deeplink) {
                    is PoliceReportsDeeplinkRoute.ReportDetails -> {
                        SapRoute.PoliceReportDetails(reportId = deeplink.reportId)
                    }

                    is PoliceReportsDeeplinkRoute.ArchiveReports -> {
                        SapRoute.PoliceReportsArchive
                    }

                    is SupportRequestsDeeplinkRoute -> {
                        // The whole support-requests deeplink is kept in the route so createChild
                        // can hand it to the support requests component.
                        SapRoute.SupportRequests(deeplink = deeplink)
                    }
                }
            )
        },
        onBack = onBack,
    )

    /**
     * Several routes share one Child type and differ only in the inner route given to the feature
     * component. For example, PoliceReports, PoliceReportsArchive and PoliceReportDetails all
     * produce Child.PoliceReports.
     */
    private fun createChild(route: SapRoute, componentContext: ComponentContext): Child =
        when (route) {
            // Consumables and Capex (below) build the same root component and differ only in the
            // NcpRoute passed to it.
            SapRoute.NonCommercePurchasesConsumables -> {
                Child.NonCommercePurchases(
                    component = createNonCommercePurchasesRootComponent(
                        componentContext = componentContext,
                        route = NcpRoute.Consumables
                    )
                )
            }

            SapRoute.NonCommercePurchasesCapex -> {
                Child.NonCommercePurchases(
                    component = createNonCommercePurchasesRootComponent(
                        componentContext = componentContext,
                        route = NcpRoute.Capex
                    )
                )
            }

            is SapRoute.SupportRequests -> {
                // Both the optional deeplink and the initial destination come from the route, so a
                // deeplinked entry and a plain entry open the same component in different states.
                Child.SupportRequests(
                    component = createSupportRequestsRootComponent(
                        componentContext = componentContext,
                        deeplink = route.deeplink,
                        initialDestination = route.initialDestination
                    )
                )
            }

            SapRoute.EquipmentList -> {
                Child.EquipmentList(component = createEquipmentListComponent(componentContext))
            }

            is SapRoute.UnaMigrationEquipmentDetail -> {
                Child.EquipmentListDetail(
                    component = createEquipmentListDetailComponent(
                        route = route,
                        componentContext = componentContext,
                    )
                )
            }

            is SapRoute.EquipmentListFilter -> {
                Child.EquipmentListFilter(
                    component = createEquipmentListFilterComponent(
                        route = route,
                        componentContext = componentContext,
                    )
                )
            }

            SapRoute.OsWriteOff -> {
                Child.WriteOff(component = createWriteOffComponent(componentContext))
            }

            SapRoute.PoliceReports -> {
                Child.PoliceReports(component = createPoliceReportsComponent(componentContext))
            }

            // Same child type as PoliceReports, but it opens on the archive instead of the
            // AllReports default.
            SapRoute.PoliceReportsArchive -> {
                Child.PoliceReports(
                    component = createPoliceReportsComponent(
                        componentContext = componentContext,
                        route = PoliceReportsRoute.ArchiveReports
                    )
                )
            }

            is SapRoute.PoliceReportDetails -> {
                // The reportId travels from the SapRoute into PoliceReportsRoute.ReportDetails
                // unchanged.
                Child.PoliceReports(
                    component = createPoliceReportsComponent(
                        componentContext = componentContext,
                        route = PoliceReportsRoute.ReportDetails(reportId = route.reportId)
                    )
                )
            }
        }

    // NonCommercePurchasesRootComponent

    private fun createNonCommercePurchasesRootComponent(
        componentContext: ComponentContext,
        route: NcpRoute,
    ): NonCommercePurchasesRootComponent = DefaultNonCommercePurchasesRootComponent(
        componentContext = componentContext,
        route = route,
        onBack = { onBackClicked() },
    )

    // SupportRequestsRootComponent

    private fun createSupportRequestsRootComponent(
        componentContext: ComponentContext,
        deeplink: SupportRequestsDeeplinkRoute? = null,
        initialDestination: SapRoute.SupportRequests.InitialDestination = SapRoute.SupportRequests.InitialDestination.List,
    ): SupportRequestsRootComponent = DefaultSupportRequestsRootComponent(
        componentContext = componentContext,
        deeplink = deeplink,
        onBack = { onBackClicked() },
        initialDestination = initialDestination,
    )

    // EquipmentListComponent

    private fun createEquipmentListComponent(
        componentContext: ComponentContext,
    ): UnaMigrationEquipmentListComponent {
        // The list component asks for navigation through onRoute instead of a plain back callback.
        // Back goes through the shared pop-or-exit logic, and the other two routes push new
        // entries onto this stack.
        return DefaultUnaMigrationEquipmentListComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is UnaMigrationEquipmentListComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is UnaMigrationEquipmentListComponent.Route.OpenEquipmentDetail -> {
                        // The list stays below the pushed detail, so back from the detail returns
                        // to the list instead of leaving this root.
                        navigation.push(
                            SapRoute.UnaMigrationEquipmentDetail(equipmentId = route.equipmentId),
                        )
                    }

                    is UnaMigrationEquipmentListComponent.Route.OpenFilter -> {
                        // The list's current filter is passed along so the filter screen opens
                        // with it already set.
                        navigation.push(
                            SapRoute.EquipmentListFilter(filter = route.filter),
                        )
                    }
                }
            },
        )
    }

    // EquipmentListDetailRootComponent

    private fun createEquipmentListDetailComponent(
        route: SapRoute.UnaMigrationEquipmentDetail,
        componentContext: ComponentContext,
    ): UnaMigrationShopEquipmentDetailRootComponent {
        // Back from the detail pops one entry; when the detail is the only entry, for example
        // after a deeplink-style start, it exits through onBack.
        return DefaultUnaMigrationShopEquipmentDetailRootComponent(
            componentContext = componentContext,
            equipmentId = route.equipmentId,
            onBack = { onBackClicked() },
        )
    }

    // EquipmentListFilterRootComponent

    private fun createEquipmentListFilterComponent(
        route: SapRoute.EquipmentListFilter,
        componentContext: ComponentContext,
    ): UnaMigrationShopEquipmentFilterRootComponent {
        // On selection the transformer drops the top entry only when the stack holds more than
        // one. The onComplete step then looks at whichever child is active. With stack
        // [EquipmentList, EquipmentListFilter] the filter is popped, the list becomes active and
        // receives ApplyFilter. With stack [EquipmentListFilter] nothing is popped, the cast to
        // EquipmentList fails and no intent is posted.
        return DefaultUnaMigrationShopEquipmentFilterRootComponent(
            componentContext = componentContext,
            initialRouteFilter = route.filter,
            onBack = { onBackClicked() },
            onFilterSelected = { filter ->
                navigation.navigate(
                    transformer = { all -> if (all.size > 1) all.dropLast(n = 1) else all },
                    onComplete = { new, old ->
                        if (new.size < old.size) {
                        }
                        // Hand the applied filter back to the equipment list now on top
                        (stack.value.active.instance as? Child.EquipmentList)
                            ?.component
                            ?.postIntent(
                                intent = UnaMigrationEquipmentListComponent.Intent.ApplyFilter(
                                    filter = filter,
                                )
                            )
                    }
                )
            }
        )
    }

    // WriteOffRootComponent

    private fun createWriteOffComponent(
        componentContext: ComponentContext,
    ): WriteOffRootComponent = DefaultWriteOffRootComponent(
        componentContext = componentContext,
        onBack = { onBackClicked() },
    )

    // PoliceReportsRootComponent

    private fun createPoliceReportsComponent(
        componentContext: ComponentContext,
        route: PoliceReportsRoute = PoliceReportsRoute.AllReports,
    ): PoliceReportsRootComponent = DefaultPoliceReportsRootComponent(
        componentContext = componentContext,
        route = route,
        onBack = { onBackClicked() },
    )

    // Common

    private fun onBackClicked() {
        // The transformer removes the top entry only when at least two remain. onComplete compares
        // sizes to tell whether a pop happened. For example, [EquipmentList, Detail] becomes
        // [EquipmentList] and stays inside this root, while [EquipmentList] is returned unchanged.
        navigation.navigate(
            transformer = { stack ->
                if (stack.size > 1) stack.dropLast(n = 1) else stack
            },
            onComplete = { newStack, oldStack ->
                val isPopped: Boolean = newStack.size < oldStack.size

                if (!isPopped) {
                    // Reached only when the stack was already down to one entry, so leaving the
                    // screen is handed to the parent instead of emptying the stack.
                    onBack()
                }
            }
        )
    }

}
