/*
 * Holds one shared composable lambda that draws whichever child screen of the expiration-date task
 * root is currently created. It reads the instance from a Decompose Child.Created and, depending
 * on its type, hands that child's component to the matching screen content: task, product info,
 * photo gallery, HTML viewer, reassignment, scanner or video viewer.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.html.Content as HtmlViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.video.Content as VideoViewerContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.Content as ProductContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task.Content as TaskContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content as ReassignContent

/**
 * Kept in an object so the lambda is created once and the same composable value is reused on every
 * call.
 */
internal object ComposableSingletons {
    /**
     * Typed on Child.Created so it can be passed directly where each created child is rendered;
     * the dispatch reads only it.instance.
     */
    val lambda2096677958 =
        @Composable { it: Child.Created<*, ExpirationDateTaskRootComponent.Child> ->
            when(val child = it.instance){
                is ExpirationDateTaskRootComponent.Child.Task -> TaskContent(child.component)
                is ExpirationDateTaskRootComponent.Child.ProductInfo -> ProductContent(child.component)
                is ExpirationDateTaskRootComponent.Child.Gallery -> PhotoViewerContent(child.component)
                is ExpirationDateTaskRootComponent.Child.HtmlViewerChild -> HtmlViewerContent(child.component)
                is ExpirationDateTaskRootComponent.Child.Reassign -> ReassignContent(child.component)
                is ExpirationDateTaskRootComponent.Child.Scan -> ScannerContent(child.component)

                is ExpirationDateTaskRootComponent.Child.VideoViewerChild -> VideoViewerContent(child.component)
            }
        }
}
