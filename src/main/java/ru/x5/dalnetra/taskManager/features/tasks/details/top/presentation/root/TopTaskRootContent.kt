package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.html.Content as HtmlViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.video.Content as VideoViewerContent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.Content as TopTaskContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content as TaskReassignContent

/**
 * Content of the active child of the "topTaskRoot" component.
 */
internal val TopTaskRootChildContent: @Composable (Child.Created<*, TopTaskRootComponent.Child>) -> Unit = {
    when (val child = it.instance) {
        is TopTaskRootComponent.Child.Task -> ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskContent()
        is TopTaskRootComponent.Child.Gallery -> child.component.PhotoViewerContent()
        is TopTaskRootComponent.Child.Scan -> ScannerContent(child.component)
        is TopTaskRootComponent.Child.PriceTagLayouts -> PrintPriceTagRootContent(child.component)
        is TopTaskRootComponent.Child.Print -> PrintPriceTagRootContent(child.component)
        is TopTaskRootComponent.Child.PrintSettings -> PrintPriceTagRootContent(child.component)
        is TopTaskRootComponent.Child.Reassign -> ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignContent()
        is TopTaskRootComponent.Child.HtmlViewerChild -> child.component.HtmlViewerContent()
        is TopTaskRootComponent.Child.VideoViewerChild -> child.component.VideoViewerContent()
    }
}
