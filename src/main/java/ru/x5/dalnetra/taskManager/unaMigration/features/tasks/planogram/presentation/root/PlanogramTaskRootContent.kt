/*
 * Shows the planogram task's navigation stack full-screen, drawing each screen from the stack of
 * the root component passed in. Decompose's Children reads that stack and redraws the active child
 * whenever the stack changes. Moves between screens are animated, and a back gesture is tied to
 * the component's back handler and its back-click callback. Each kind of child is matched to its
 * own screen function, such as the task, product info, media viewers, scanner, photo capture,
 * reassignment and printing screens. Many of these functions share the name Content, so the
 * imports rename them to keep them apart.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.Content as PrintAttachmentComponentContent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoRootComponentContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerComponentContent
import ru.x5.dalnetra.platform.common.features.viewers.html.Content as HtmlViewerComponentContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerComponentContent
import ru.x5.dalnetra.platform.common.features.viewers.video.Content as VideoViewerComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.Content as ProductInfoContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.Content as PlanogramTaskContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content as TaskReassignContent

/**
 * Holds no navigation state of its own. It only draws what component.stack holds, so adding a
 * screen means adding a Child type in the component and a matching branch below. Some screens are
 * drawn by calling an extension on the child's component, and others by passing the component to a
 * function, following each screen function's signature. The incoming modifier is extended with
 * fillMaxSize, so callers can't make the stack smaller than its parent.
 */
@Composable
internal fun UnaMigrationPlanogramTaskRootContent(
    component: UnaMigrationPlanogramTaskRootComponent,
    modifier: Modifier = Modifier,
) {
    // The back-gesture animation wraps the platform stack animator and is driven by
    // component.backHandler. Its callback is remembered per component, so recomposition keeps the
    // same onBackClicked reference, and a new one is made only when a different component instance
    // arrives.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            component.backHandler,
            remember(component) { component::onBackClicked },
            stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) { child ->
        when (val current = child.instance) {
            is UnaMigrationPlanogramTaskRootComponent.Child.PlanogramTask ->
                current.component.PlanogramTaskContent()

            is UnaMigrationPlanogramTaskRootComponent.Child.ProductInfo ->
                current.component.ProductInfoContent()

            is UnaMigrationPlanogramTaskRootComponent.Child.Gallery ->
                current.component.PhotoViewerComponentContent()

            is UnaMigrationPlanogramTaskRootComponent.Child.MovementList ->
                MovementListContent(current.component)

            is UnaMigrationPlanogramTaskRootComponent.Child.HtmlViewerChild ->
                current.component.HtmlViewerComponentContent()

            is UnaMigrationPlanogramTaskRootComponent.Child.VideoViewerChild ->
                current.component.VideoViewerComponentContent()

            is UnaMigrationPlanogramTaskRootComponent.Child.PdfViewerChild ->
                current.component.PdfViewerComponentContent()

            is UnaMigrationPlanogramTaskRootComponent.Child.ReassignChild ->
                current.component.TaskReassignContent()

            is UnaMigrationPlanogramTaskRootComponent.Child.ScannerChild ->
                ScannerContent(current.component)

            is UnaMigrationPlanogramTaskRootComponent.Child.TakePhotoChild ->
                current.component.TakePhotoRootComponentContent()

            is UnaMigrationPlanogramTaskRootComponent.Child.LayoutSelectionChild ->
                LayoutSelectionContent(current.component)

            is UnaMigrationPlanogramTaskRootComponent.Child.PrintSettingsChild ->
                PrintSettingsRootContent(current.component)

            is UnaMigrationPlanogramTaskRootComponent.Child.PrintPriceTagChild ->
                PrintPriceTagRootContent(current.component)

            is UnaMigrationPlanogramTaskRootComponent.Child.PrintAttachmentChild ->
                current.component.PrintAttachmentComponentContent()
        }
    }
}
