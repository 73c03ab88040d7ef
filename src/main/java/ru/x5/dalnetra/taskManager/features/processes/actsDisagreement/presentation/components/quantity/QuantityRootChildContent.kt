/*
 * Renders whichever screen is currently on top of the quantity flow's navigation stack. The
 * function reads the instance of a created Decompose child and branches on its
 * QuantityRootComponent.Child subtype. Each branch passes that child's component to the matching
 * Content composable. Most screens come from this feature's quantity packages, while the scanner
 * and photo viewer come from shared aura features. Many imports share the name Content, and Kotlin
 * picks the right one from the component type, either as an extension receiver or as the argument.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.add.MarkingScanAddContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete.MarkingScanDeleteContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.Content

/**
 * The star projection means the configuration type is ignored here, and only the child instance
 * decides what is drawn.
 */
@Composable
internal fun QuantityRootChildContent(stack: Child.Created<*, QuantityRootComponent.Child>) {
    // Binding instance in the when subject smart-casts it in each branch, which gives access to
    // the typed component. A new child type needs its own branch here to get a screen.
    when (val instance = stack.instance) {
        is QuantityRootComponent.Child.IncomingList -> instance.component.Content()
        is QuantityRootComponent.Child.IncomingDetails -> instance.component.Content()
        is QuantityRootComponent.Child.PalletDetails -> instance.component.Content()
        is QuantityRootComponent.Child.SimplePositionDetails -> instance.component.Content()
        is QuantityRootComponent.Child.AlcoholPackagePositionDetails -> instance.component.Content()
        is QuantityRootComponent.Child.AlcoholPositionDetails -> Content(instance.component)
        is QuantityRootComponent.Child.ScanAlcoholSet -> Content(instance.component)
        is QuantityRootComponent.Child.MarkingPositionDetails -> instance.component.Content()
        is QuantityRootComponent.Child.MarkingScanAdd -> MarkingScanAddContent(instance.component)
        is QuantityRootComponent.Child.MarkingScanDelete -> MarkingScanDeleteContent(instance.component)
        is QuantityRootComponent.Child.PalletsList -> instance.component.Content()
        is QuantityRootComponent.Child.ActPositionList -> instance.component.Content()

        is QuantityRootComponent.Child.Scanner -> ScannerContent(instance.component)
        is QuantityRootComponent.Child.PhotoViewer -> instance.component.Content()
    }
}
