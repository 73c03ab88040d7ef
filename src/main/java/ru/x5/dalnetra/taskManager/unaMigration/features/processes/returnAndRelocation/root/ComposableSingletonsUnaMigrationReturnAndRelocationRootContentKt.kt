/*
 * Renders the return-and-relocation flow: a composable lambda takes a created child from the root
 * component's navigation and draws the screen that matches the child's type. Every screen package
 * exposes a function named Content, so each import gets an alias, and the when sends every listed
 * child case to its aliased Content along with that child's component. Nothing is stored here, so
 * the screen shown depends only on the child passed in.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as photoViewerContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components.Content as returnAndRelocationContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.Content as shipmentDocumentDetailsContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.Content as shipmentDocumentListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.Content as shipmentPositionContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.Content as shipmentPositionScanAddContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.Content as shipmentPositionScanDeleteContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.Content as shipmentRequestCreationContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.Content as shipmentDefectSelectorContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.Content as shipmentRequestDetailContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.Content as shipmentIncomingSelectorContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.Content as shipmentRequestListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.Content as shipmentRequestPositionContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.Content as shipmentRecipientSelectorContent

/**
 * Reads the instance out of the created child wrapper and keeps it in a local val, so each branch
 * sees it smart-cast to the matching case and can pass on that case's component field.
 */
internal val lambda: @Composable ((Child.Created<*, UnaMigrationReturnAndRelocationRootComponent.Child>) -> Unit) = { it: Child.Created<*, UnaMigrationReturnAndRelocationRootComponent.Child> ->
    when (val child: UnaMigrationReturnAndRelocationRootComponent.Child = it.instance) {
        is UnaMigrationReturnAndRelocationRootComponent.Child.ReturnAndRelocationChild ->
            returnAndRelocationContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestListChild ->
            shipmentRequestListContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestCreationChild ->
            shipmentRequestCreationContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestDetailChild ->
            shipmentRequestDetailContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRecipientSelectorChild ->
            shipmentRecipientSelectorContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.GalleryChild ->
            photoViewerContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ScannerChild ->
            ScannerContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentIncomingSelectorChild ->
            shipmentIncomingSelectorContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestPositionChild ->
            shipmentRequestPositionContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDefectSelectorChild ->
            shipmentDefectSelectorContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDocumentListChild ->
            shipmentDocumentListContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDocumentDetailsChild ->
            shipmentDocumentDetailsContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentPositionChild ->
            shipmentPositionContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentPositionScanAddChild ->
            shipmentPositionScanAddContent(child.component)

        is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentPositionScanDeleteChild ->
            shipmentPositionScanDeleteContent(child.component)
    }
}
