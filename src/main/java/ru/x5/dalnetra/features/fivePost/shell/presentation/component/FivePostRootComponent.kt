/*
 * Declares the contract of the FivePost shell, which is an observable navigation stack plus back
 * handling. Each stack entry carries a Child. The Child subclass tells which screen the entry is,
 * and the wrapped component drives that screen. Back input can arrive through the handler
 * inherited from BackHandlerOwner or through onBackClicked.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsComponent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component.UnaMigrationReceiveBagsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.UnaMigrationReturnToDistributionCenterPrepareComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.UnaMigrationReturnToDistributionCenterReturnComponent
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent

interface FivePostRootComponent : BackHandlerOwner {
    /**
     * The configuration type is hidden behind a star projection, so consumers see only the Child
     * side. The active entry is the current screen.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Can be called directly, apart from the back handler inherited from BackHandlerOwner.
     */
    fun onBackClicked()

    /**
     * Sealed, so a when over Child can be exhaustive, and adding a subclass forces every such when
     * to handle it. Subclasses are plain classes, so two instances are equal only if they are the
     * same object.
     */
    sealed class Child {
        class Menu(val component: UnaMigrationFivePostMenuComponent) : Child()
        class ReceiveBags(val component: UnaMigrationReceiveBagsComponent) : Child()
        class ObtainBags(val component: UnaMigrationObtainBagsComponent) : Child()
        class ObtainCargoes(val component: UnaMigrationObtainCargoesComponent) : Child()
        class Shipment(val component: UnaMigrationShipmentComponent) : Child()
        class Status(val component: UnaMigrationStatusComponent) : Child()
        class ObtainBagsBagDetails(val component: UnaMigrationObtainBagsBagDetailsComponent) : Child()
        class ReturnToDistributionCenterPrepare(val component: UnaMigrationReturnToDistributionCenterPrepareComponent) : Child()
        class ReturnToDistributionCenterReturn(val component: UnaMigrationReturnToDistributionCenterReturnComponent) : Child()
        class ReturnToDistributionCenterBagDetails(val component: UnaMigrationReturnToDistributionCenterBagDetailsComponent) : Child()
        class ReturnToDistributionCenterBagDetailsParcels(val component: UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent) : Child()
        // Scanner and InventoryScanner both wrap ScannerComponent. Only the subclass tells the two
        // scanner screens apart, so they must stay distinct types.
        class Scanner(val component: ScannerComponent) : Child()
        class Inventory(val component: UnaMigrationInventoryComponent) : Child()
        class InventoryScanner(val component: ScannerComponent) : Child()
    }
}
