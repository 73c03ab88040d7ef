/*
 * Draws the SAP root stack in Compose by passing it to Decompose's Children, which observes the
 * stack and composes the active entry. The public entry point supplies the standard
 * support-requests screen to a reusable extension that takes that screen as a parameter, so other
 * callers can reuse every other branch with their own support-requests content.
 */
package ru.x5.dalnetra.aura.sap.root.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.aura.sap.features.ncp.Content as NonCommercePurchasesContent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.Content as PoliceReportsContent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.Content as WriteOffContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponentContent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.root.Content as UnaMigrationShopEquipmentFilterContent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root.Content as UnaMigrationShopEquipmentDetailContent
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.Content as UnaMigrationEquipmentListContent

@Composable
fun SapRootComponentContent(component: SapRootComponent, modifier: Modifier = Modifier) {
    // Supplies the stock support-requests root content for the one injectable branch.
    component.renderChildStack(modifier) { supportRequestsComponent ->
        SupportRequestsRootComponentContent(supportRequestsComponent)
    }
}

@Composable
fun SapRootComponent.renderChildStack(
    modifier: Modifier = Modifier,
    supportRequestsContent: @Composable (SupportRequestsRootComponent) -> Unit
) {

    // fillMaxSize is chained after the caller's modifier, so the stack always fills its space. The
    // when has no else branch, so a new Child subclass will not compile until a branch is added
    // here.
    Children(stack, modifier.fillMaxSize()) { child ->
        when (val childInstance = child.instance) {
            is SapRootComponent.Child.NonCommercePurchases -> childInstance.component.NonCommercePurchasesContent()

            is SapRootComponent.Child.SupportRequests -> supportRequestsContent(childInstance.component)
            is SapRootComponent.Child.EquipmentList -> childInstance.component.UnaMigrationEquipmentListContent()

            is SapRootComponent.Child.EquipmentListFilter -> childInstance.component.UnaMigrationShopEquipmentFilterContent()

            is SapRootComponent.Child.EquipmentListDetail -> childInstance.component.UnaMigrationShopEquipmentDetailContent()

            is SapRootComponent.Child.WriteOff -> childInstance.component.WriteOffContent()

            is SapRootComponent.Child.PoliceReports -> childInstance.component.PoliceReportsContent()
        }
    }
}
