/*
 * Sends the first of a fixed list of scanned barcodes to the screen on top of the root's
 * navigation stack, as that screen's ScanResult intent. It has the shape of a stack-change
 * callback taking the new and old stacks, but it ignores both. Instead, it reads the live active
 * child from the root when it runs. Ten child types are matched, and any other active child
 * receives nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.router.stack.active
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.AlcoholBoxAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.AlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.SearchPalletComponent

/**
 * The barcodes are captured at construction, so every call of the same handler delivers the same
 * code again.
 */
class UnaMigrationDefaultAcceptanceRootScannerResultHandler(
    private val barcodes: List<UiBarcode>,
    private val root: UnaMigrationDefaultAcceptanceRootComponent
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>, List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> Unit {

    /**
     * Neither stack argument is read. The target is whatever root.stack.active holds at the moment
     * of the call, not anything derived from newStack.
     */
    override fun invoke(
        newStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>
    ) {
        // Only the first barcode is used. An empty list makes the whole call a no-op, and later
        // entries are dropped. For example, [A, B] posts A only.
        barcodes.firstOrNull()?.let { code ->
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.DCListChild)
                ?.component?.postIntent(DCListComponent.Intent.ScanResult(code))
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.OrderDetailsChild)
                ?.component?.postIntent(OrderDetailsComponent.Intent.ScanResult(code))
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.DSListChild)
                ?.component?.postIntent(DSListComponent.Intent.ScanResult(code, false))
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.PalletPositionsChild)
                ?.component?.postIntent(PalletPositionsComponent.Intent.ScanResult(code))
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.SearchPalletChild)
                ?.component?.postIntent(SearchPalletComponent.Intent.ScanResult(listOf(code)))
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.PalletsOverviewChild)
                ?.component?.postIntent(PalletsOverviewComponent.Intent.ScanResult(code))
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.MarkedAlcoholAcceptanceChild)
                ?.component?.postIntent(MarkedAlcoholAcceptanceComponent.Intent.ScanResult(code))
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.AlcoholPackageAcceptanceChild)
                ?.component?.postIntent(AlcoholPackageAcceptanceComponent.Intent.ScanResult(code))
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.AlcoholBoxAcceptanceChild)
                ?.component?.postIntent(AlcoholBoxAcceptanceComponent.Intent.ScanResult(code))
            (root.stack.active.instance as? UnaMigrationAcceptanceRootComponent.Child.AlcoholAcceptanceChild)
                ?.component?.postIntent(AlcoholAcceptanceComponent.Intent.ScanResult(code))
        }
    }

}
