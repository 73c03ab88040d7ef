/*
 * Defines the SAP root navigation contract: a back-handler owner that exposes a stack of children,
 * each wrapping one feature's root component. The content function in this package switches over
 * Child to draw the matching screen.
 */
package ru.x5.dalnetra.aura.sap.root.components

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.sap.features.ncp.NonCommercePurchasesRootComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.PoliceReportsRootComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.WriteOffRootComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.root.UnaMigrationShopEquipmentFilterRootComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root.UnaMigrationShopEquipmentDetailRootComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.UnaMigrationEquipmentListComponent

interface SapRootComponent : BackHandlerOwner {

    /**
     * Sealed so the renderer can match every screen without an else branch. Adding a subclass
     * therefore forces a matching branch in the renderer.
     */
    sealed class Child {
        class NonCommercePurchases(val component: NonCommercePurchasesRootComponent) : Child()
        class SupportRequests(val component: SupportRequestsRootComponent) : Child()
        class EquipmentList(val component: UnaMigrationEquipmentListComponent) : Child()
        class EquipmentListFilter(val component: UnaMigrationShopEquipmentFilterRootComponent) :
            Child()

        /**
         * The list, filter and detail screens of the equipment feature are separate stack entries
         * rather than one nested flow.
         */
        class EquipmentListDetail(val component: UnaMigrationShopEquipmentDetailRootComponent) :
            Child()

        class WriteOff(val component: WriteOffRootComponent) : Child()
        class PoliceReports(val component: PoliceReportsRootComponent) : Child()
    }

    /**
     * The last entry of the stack is the active screen, and the wildcard exposes only child
     * instances, not their configurations.
     */
    val stack: Value<ChildStack<*, Child>>
}
