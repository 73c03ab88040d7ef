/*
 * Runs the goods-return flow as a Decompose child stack: each factory builds one screen and wires
 * its routes either to push a new Config or to pop back. Results travel backwards. A finishing
 * child calls navigation.pop with a completion lambda, and inside it an accessor property looks up
 * the now-active child by type and hands it the value. Each accessor returns null unless the
 * active child has the matching type, so a result is silently dropped when the screen underneath
 * is of another kind. Every result is delivered this way: pop first, then deliver to whatever
 * became active.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.MerchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.merchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.DefaultGoodsReturnCreateComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.GoodsReturnCreateComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.DefaultGoodsReturnFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.GoodsReturnFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist.DefaultGoodsReturnReceiptListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist.GoodsReturnReceiptListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch.DefaultGoodsReturnRecipientSearchComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch.GoodsReturnRecipientSearchComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.DefaultShipmentListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

/**
 * The ComponentContext is delegated to the given context, so the root's lifecycle, state keeping
 * and back handling are those of the parent-supplied context.
 */
class DefaultGoodsReturnRootComponent(
    componentContext: ComponentContext,
) : GoodsReturnRootComponent,
    ComponentContext by componentContext {

    /**
     * The one navigation for the whole flow; every push and pop below goes through it, which is
     * what lets the accessors find the screen a result belongs to.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * A scanner opened from the positions screen; closeOnResult makes the scanner finish after one
     * result, and dismissing it just pops.
     */
    private fun createPositionsScannerComponent(componentContext: ComponentContext): ScannerComponent =
        DefaultScannerComponent(
            componentContext,
            { navigation.pop() },
            ScannerSettings(closeOnResult = true),
            { barcodes ->
                // The result goes to the positions screen, which is active again after the pop
                navigation.pop { positionsComponent?.onBarcodesScanned(barcodes) }
            },
        )

    /**
     * recreateClaimId is null for a brand-new claim and set when an existing claim is being
     * recreated; it also decides the recipient filter below.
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
                        // Leaving creation uses the root's onBackClicked instead of a bare pop, so
                        // it follows the same back path as the root itself.
                        onBackClicked()
                    }

                    GoodsReturnCreateComponent.Route.SelectRecipient -> {
                        // Example: recreating claim 42 opens a search limited to
                        // Recipient.Type.SH, while a new claim (null id) gives null and so an
                        // unrestricted search.
                        val filter = recreateClaimId?.let { Recipient.Type.SH }
                        navigation.push(Config.RecipientSearch(filter))
                    }

                    is GoodsReturnCreateComponent.Route.SelectReceipt -> {
                        // The receipt list is scoped to the supplier the create screen reports,
                        // and its choice comes back through onReceiptSelected.
                        navigation.push(Config.ReceiptList(route.supplierId))
                    }

                    is GoodsReturnCreateComponent.Route.Created -> {
                        // After creation the stack drops back to the list, which is told the new
                        // claim id only if it is the screen now on top.
                        navigation.pop { listComponent?.onGoodsReturnCreated(route.claimId) }
                    }
                }
            },
        )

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
                        // Both possible callers are tried, but only the one now active is
                        // non-null: opened from creation the recipient reaches the create screen,
                        // opened from the filter it reaches the filter screen.
                        navigation.pop {
                            createComponent?.onRecipientSelected(route.recipient)
                            filterComponent?.onRecipientSelected(route.recipient)
                        }
                    }
                }
            },
        )

    /**
     * The filter screen starts from the filter passed in its Config, opens its own helper screens,
     * and hands the final filter back to the list.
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
                        // No type filter here, unlike the search opened from creation when
                        // recreating a claim.
                        navigation.push(Config.RecipientSearch())
                    }

                    GoodsReturnFilterComponent.Route.OpenScanner -> {
                        // A separate scanner config is used so its result goes to the filter
                        // screen, not to the positions screen.
                        navigation.push(Config.FilterScanner)
                    }

                    is GoodsReturnFilterComponent.Route.OpenGroupSelector -> {
                        // The selected ids travel in the Config as a list; the selector turns them
                        // into a set, so duplicate ids collapse to one.
                        navigation.push(Config.GroupSelector(route.selectedIds))
                    }

                    is GoodsReturnFilterComponent.Route.ApplyResult -> {
                        // The edited filter is applied by the list once the pop has made it active
                        // again.
                        navigation.pop { listComponent?.applyFilter(route.filter) }
                    }
                }
            },
        )

    /**
     * Same scanner settings as the positions scanner; only the receiver of the barcodes differs.
     */
    private fun createFilterScannerComponent(componentContext: ComponentContext): ScannerComponent =
        DefaultScannerComponent(
            componentContext,
            { navigation.pop() },
            ScannerSettings(closeOnResult = true),
            { barcodes ->
                navigation.pop { filterComponent?.onBarcodesScanned(barcodes) }
            },
        )

    /**
     * The first callback returns the chosen groups to the filter screen after popping; the second
     * is a plain cancel.
     */
    private fun createGroupSelectorComponent(
        componentContext: ComponentContext,
        selectedIds: List<String>,
    ): MerchandiseGroupSelectorComponent =
        merchandiseGroupSelectorComponent(
            componentContext,
            selectedIds.toSet(),
            { groups -> navigation.pop { filterComponent?.onGroupsSelected(groups) } },
            { navigation.pop() },
        )

    /**
     * Shows receipts of one supplier; a chosen receipt goes back to the create screen, which is
     * the only screen that pushes this one.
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
                        navigation.pop { createComponent?.onReceiptSelected(route.receipt) }
                    }
                }
            },
        )

    /**
     * Null whenever the top of the stack is not a filter screen, which turns result delivery into
     * a no-op in that case.
     */
    private val filterComponent: GoodsReturnFilterComponent?
        get() = (stack.active.instance as? GoodsReturnRootComponent.Child.Filter)?.component

    private val createComponent: GoodsReturnCreateComponent?
        get() = (stack.active.instance as? GoodsReturnRootComponent.Child.Create)?.component

    private val listComponent: GoodsReturnListComponent?
        get() = (stack.active.instance as? GoodsReturnRootComponent.Child.GoodsReturnList)?.component

    /**
     * Reads the same active child as the other accessors, via stack.value instead of the extension
     * on the stack.
     */
    private val positionsComponent: GoodsReturnPositionsComponent?
        get() = (stack.value.active.instance as? GoodsReturnRootComponent.Child.GoodsReturnPositions)?.component

    /**
     * isArchive is passed straight through; every route from this screen is handled by
     * onShipmentListRoute.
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
     * Single-scan mode with auto close; the barcodes reach the positions screen through
     * onDeleteCisScanned instead of onBarcodesScanned, so removal scans arrive by a separate
     * method.
     */
    private fun createDeleteCisScannerComponent(componentContext: ComponentContext): ScannerComponent =
        DefaultScannerComponent(
            componentContext,
            { navigation.pop() },
            ScannerSettings(isBatchMode = false, closeOnResult = true),
            { barcodes ->
                navigation.pop { positionsComponent?.onDeleteCisScanned(barcodes) }
            },
        )

}
