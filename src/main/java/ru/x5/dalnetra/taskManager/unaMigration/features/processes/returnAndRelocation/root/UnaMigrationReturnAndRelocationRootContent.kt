/*
 * Draws the root component's current screen. It hands childStack to Decompose's Children
 * composable, and for the entry it renders, it picks the screen from the Child subtype. Each
 * branch calls the Content extension whose receiver matches that component's type; the many
 * same-named imports resolve by receiver. The scanner entry is the exception and goes through
 * ScannerContent(component).
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.Content

/**
 * Deprecated with an empty message, so callers get a warning but no suggested replacement.
 */
@Deprecated("")
@Composable
fun UnaMigrationReturnAndRelocationRootComponent.Content(){
    // Children collects the Value and recomposes when the stack changes. Its lambda receives a
    // created child whose instance is the Child to draw, normally the top of the stack.
    Children(
        stack = childStack
    ){
        // Covers all fifteen Child subtypes, one branch each. With the subject sealed, a subtype
        // added without a branch here leaves that screen undrawn, or fails to compile where
        // exhaustive when statements are enforced.
        when (val child = it.instance) {
            is UnaMigrationReturnAndRelocationRootComponent.Child.ReturnAndRelocationChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestListChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestDetailChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDocumentListChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDocumentDetailsChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentPositionChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentPositionScanAddChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentPositionScanDeleteChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.GalleryChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ScannerChild -> ScannerContent(child.component)
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDefectSelectorChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentIncomingSelectorChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRecipientSelectorChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestCreationChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestPositionChild -> child.component.Content()
        }
    }
}
