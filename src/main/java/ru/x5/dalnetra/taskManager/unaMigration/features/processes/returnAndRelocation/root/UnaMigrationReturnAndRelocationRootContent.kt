package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children

/**
 * The empty message gives callers a deprecation warning without naming a replacement.
 */
@Deprecated("")
@Composable
fun UnaMigrationReturnAndRelocationRootComponent.Content(){
    // Children observes childStack and recomposes with whichever entry is currently active.
    Children(
        stack = childStack
    ){
        // There is no else branch, and each Child subclass maps to its component's own Content. A
        // subclass without a case here is reported by the compiler.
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
            is UnaMigrationReturnAndRelocationRootComponent.Child.ScannerChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDefectSelectorChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentIncomingSelectorChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRecipientSelectorChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestCreationChild -> child.component.Content()
            is UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestPositionChild -> child.component.Content()
        }
    }
}
