/*
 * Defines what the UI needs from the root component. It exposes an observable Decompose child
 * stack of Child entries and a back handler, and it extends KoinScopeComponent. The Content
 * composable in this package subscribes to childStack and renders the active entry by matching on
 * its Child subtype. The flow is: the implementation pushes or pops entries, childStack emits a
 * new stack, and the UI redraws the new top child. Adding a screen means adding a Child subclass
 * here and a matching branch in Content.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components.ReturnAndRelocationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.ShipmentPositionScanAddComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.ShipmentPositionScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.ShipmentRequestCreationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.ShipmentDefectSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.ShipmentRequestDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.ShipmentIncomingSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.ShipmentRequestListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.ShipmentRequestPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.ShipmentRecipientSelectorComponent

/**
 * Root component of the return and relocation process
 */
interface UnaMigrationReturnAndRelocationRootComponent : KoinScopeComponent {

    /**
     * Closed set of screen wrappers, each holding exactly one child component. Because the class
     * is sealed, the when in Content can list every subtype. A new subclass needs its own branch
     * there, or that screen has no rendering.
     */
    sealed class Child {
        /**
         * Entry screen of the process, wrapping ReturnAndRelocationComponent.
         */
        class ReturnAndRelocationChild(val component: ReturnAndRelocationComponent) : Child()
        class ShipmentRequestListChild(val component: ShipmentRequestListComponent) : Child()
        class ShipmentRequestDetailChild(val component: ShipmentRequestDetailComponent) : Child()
        class ShipmentDocumentListChild(val component: ShipmentDocumentListComponent) : Child()
        class ShipmentDocumentDetailsChild(val component: ShipmentDocumentDetailsComponent) : Child()
        class ShipmentPositionChild(val component: ShipmentPositionComponent) : Child()
        class ShipmentPositionScanDeleteChild(val component: ShipmentPositionScanDeleteComponent) : Child()
        class ShipmentPositionScanAddChild(val component: ShipmentPositionScanAddComponent) : Child()
        /**
         * Photo viewing screen, backed by the shared PhotoViewerComponent rather than a
         * process-specific component.
         */
        class GalleryChild(val component: PhotoViewerComponent) : Child()
        /**
         * Wraps the shared ScannerComponent. Content draws it through ScannerContent(component)
         * instead of a Content extension.
         */
        class ScannerChild(val component: ScannerComponent) : Child()
        /**
         * Defect, incoming and recipient selectors appear as separate stack entries, so the user
         * goes back from each one like any other screen.
         */
        class ShipmentDefectSelectorChild(val component: ShipmentDefectSelectorComponent) : Child()
        class ShipmentIncomingSelectorChild(val component: ShipmentIncomingSelectorComponent) : Child()
        class ShipmentRecipientSelectorChild(val component: ShipmentRecipientSelectorComponent) : Child()
        class ShipmentRequestCreationChild(val component: ShipmentRequestCreationComponent) : Child()
        class ShipmentRequestPositionChild(val component: ShipmentRequestPositionComponent) : Child()
    }

    /**
     * The configuration type is star-projected. Consumers can read only the created Child
     * instances, not the configurations behind them. Value is observable, so the UI redraws
     * whenever the implementation changes the stack.
     */
    val childStack: Value<ChildStack<*, Child>>

    /**
     * Back entry point for the UI. What it pops or closes is decided by the implementation.
     */
    fun onBackClicked()
}
