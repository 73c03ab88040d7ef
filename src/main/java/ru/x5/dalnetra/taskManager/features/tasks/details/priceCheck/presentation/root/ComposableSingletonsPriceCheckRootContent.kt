/*
 * Draws the Compose screen for a created child of the price-check root stack, choosing it by the
 * child's type. The caller passes a Decompose Child.Created. The function reads its instance and
 * hands the wrapped component to the matching Content function.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.Content as PrintQueueContent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.Content as PrintSettingsContent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan.PriceCheckScanContent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckTaskContent

@Composable
internal fun PriceCheckRootChild(created: Child.Created<*, PriceCheckRootComponent.Child>) {
    // Each of the five Child subclasses has its own branch here. Any new subclass needs a branch
    // of its own before it can show content.
    when (val child = created.instance) {
        is PriceCheckRootComponent.Child.Task ->
            PriceCheckTaskContent(child.component)

        is PriceCheckRootComponent.Child.Scan ->
            PriceCheckScanContent(child.component)

        is PriceCheckRootComponent.Child.PrintQueue ->
            PrintQueueContent(child.component)

        is PriceCheckRootComponent.Child.PrintSettings ->
            PrintSettingsContent(child.component)

        is PriceCheckRootComponent.Child.Photo ->
            PhotoViewerContent(child.component)
    }
}
