package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.PositionSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.DefaultEnterTnBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.EnterTnBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.DefaultIncomingsFilterRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.IncomingsFilterRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DocumentSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect.DefaultViolationSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect.ViolationSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs.DefaultPrintDocsSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs.PrintDocsSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.DefaultIncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent

/**
 * Root of the incomings flow. It owns the screen stack and a single bottom-sheet slot. Sheets do
 * not return values directly; they close themselves and then post an intent to whichever screen is
 * active in the stack.
 */
class DefaultIncomingsRootComponent : IncomingsRootComponent, ComponentContext {

    /**
     * Full screens live in this stack. The root pops or pushes them when sheets and child screens
     * report routes.
     */
    private val navigation = StackNavigation<Config>()
    /**
     * A slot holds at most one child, so only one bottom sheet can be shown at a time. Each sheet
     * dismisses it on every route it reports.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private fun bottomSheet(
        bottomSheetConfig: BottomSheetConfig,
        componentContext: ComponentContext,
    ): IncomingsRootComponent.BottomSheet = when (bottomSheetConfig) {
        is BottomSheetConfig.ViolationSelect -> IncomingsRootComponent.BottomSheet.ViolationSelect(
            component = DefaultViolationSelectComponent(
                componentContext = componentContext,
                onRoute = { route ->
                    when (route) {
                        ViolationSelectComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }

                        is ViolationSelectComponent.Route.Apply -> {
                            // The slot is dismissed before the intent is posted, so the sheet
                            // closes even when the active screen is not the pallets screen and the
                            // selection is dropped.
                            bottomSheetNavigation.dismiss()

                            // The violation choice only reaches the pallets screen if it is the
                            // active stack child.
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
                initialViolationName = bottomSheetConfig.selectedViolationName,
            )
        )

        is BottomSheetConfig.PrintDocsSelect -> IncomingsRootComponent.BottomSheet.PrintDocsSelect(
            component = DefaultPrintDocsSelectComponent(
                componentContext = componentContext,
                onRoute = { route ->
                    when (route) {
                        PrintDocsSelectComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }

                        PrintDocsSelectComponent.Route.PrintSettings -> {
                            bottomSheetNavigation.dismiss()
                            // The sheet is closed first, so the print settings screen is pushed
                            // with no sheet left over it.
                            navigation.push(Config.PrintSettings)
                        }

                        PrintDocsSelectComponent.Route.PrintSuccess -> {
                            bottomSheetNavigation.dismiss()
                            // After a successful print, the sheet closes and the flow goes back as
                            // if the user pressed back.
                            onBackClicked()
                        }
                    }
                },
                docs = bottomSheetConfig.initialDocs,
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
            // The config stores sort and order as a pair: the first item is the sort type and the
            // second is the order.
            val component = DefaultIncomingsSortComponent(
                componentContext = componentContext,
                sortType = bottomSheetConfig.sortType.first,
                orderType = bottomSheetConfig.sortType.second,
                needGrouping = bottomSheetConfig.isNeedGrouping,
                isArchive = bottomSheetConfig.isArchive,
                onRoute = { route ->
                    when (route) {
                        IncomingsSortComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }

                        is IncomingsSortComponent.Route.BackWithResult -> {
                            bottomSheetNavigation.dismiss()

                            // The sort component is shared with the positions sheet, so its result
                            // type is general. This sheet was opened with a document sort, so the
                            // type is cast back; any other type would throw ClassCastException.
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
            // Grouping and the archive flag are not passed here, so the component's own defaults
            // apply.
            val component = DefaultIncomingsSortComponent(
                componentContext = componentContext,
                sortType = bottomSheetConfig.sortType,
                orderType = bottomSheetConfig.orderType,
                onRoute = { route ->
                    when (route) {
                        IncomingsSortComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }

                        is IncomingsSortComponent.Route.BackWithResult -> {
                            bottomSheetNavigation.dismiss()

                            // The cast mirrors the one for document sorting. Only a
                            // PositionSortType is expected back from this sheet.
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
            IncomingsRootComponent.BottomSheet.PackingUnitsCountUpdate(
                component = createPackingUnitsCountBottomSheetComponent(
                    componentContext = componentContext,
                    receipt = bottomSheetConfig.receipt,
                    enterPoint = bottomSheetConfig.enterPoint,
                )
            )
        }

        is BottomSheetConfig.EnterTn -> {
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

                                // The entered number is handed to the positions screen only while
                                // that screen is active; otherwise it is dropped.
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
     * Unlike sorting, the filter opens as a full screen in the stack, so applying it needs a pop
     * rather than a slot dismissal.
     */
    private fun createIncomingsFilterComponent(
        componentContext: ComponentContext,
        filter: ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter,
    ): IncomingsFilterRootComponent =
        DefaultIncomingsFilterRootComponent(
            componentContext = componentContext,
            filter = filter,
            onRoute = { route ->
                when (route) {
                    // A plain back leaves the filter without posting anything, so the home screen
                    // keeps its current filter.
                    IncomingsFilterRootComponent.Route.Back -> onBackClicked()

                    is IncomingsFilterRootComponent.Route.BackWithResult -> {
                        // The result is delivered to the home screen once it is on top again
                        navigation.pop {
                            // This runs in the pop callback, after the filter screen has left the
                            // stack. Called before the pop, the active child would still be the
                            // filter screen and the lookup would return null.
                            getIncomingsHomeComponent()?.postIntent(
                                IncomingsHomeComponent.Intent.ApplyFilters(
                                    filter = route.filter,
                                )
                            )
                        }
                    }
                }
            },
        )

    /**
     * Both the regular and the archive home share one component type, so sort and filter results
     * reach whichever of them is on top. Any other active child yields null, and the caller's safe
     * call then drops the result.
     */
    private fun getIncomingsHomeComponent(): IncomingsHomeComponent? =
        when (val active = stack.active.instance) {
            is IncomingsRootComponent.Child.IncomingsHome -> active.component
            is IncomingsRootComponent.Child.IncomingsArchiveHome -> active.component
            else -> null
        }
}
