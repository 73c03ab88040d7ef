/*
 * Renders the root component by drawing its stack's active child with back-gesture-aware animation
 * between screens. The component's stack, backHandler and onBackClicked feed the animation, and
 * each child is dispatched by its sealed type to that screen's own Content composable. Every
 * imported Content is a separate extension function, and the compiler picks one by the receiver's
 * component type, so one name serves all seven screens.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.Content
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.PlanogramRootComponent.Child.CategoriesSelectorChild
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.PlanogramRootComponent.Child.DetailsChild
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.PlanogramRootComponent.Child.FilterChild
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.PlanogramRootComponent.Child.ListChild
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.PlanogramRootComponent.Child.PdfViewerChild
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.PlanogramRootComponent.Child.PhotosViewerChild
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.PlanogramRootComponent.Child.PrintAttachmentChild

@Deprecated("")
@Composable
fun PlanogramRootComponent.Content(modifier: Modifier = Modifier) {
    // The caller's modifier is kept and extended with fillMaxSize, so the stack always fills the
    // space it is given.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = remember(this) { this::onBackClicked },
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) {
        // Because Child is sealed, this when must cover every subclass, so a new Child type fails
        // to compile until it gets a branch here.
        when (val child = it.instance) {
            is ListChild -> child.component.Content()
            is FilterChild -> child.component.Content()
            is CategoriesSelectorChild -> child.component.Content()
            is DetailsChild -> child.component.Content()
            is PrintAttachmentChild -> child.component.Content()
            is PhotosViewerChild -> child.component.Content()
            is PdfViewerChild -> child.component.Content()

        }
    }
}
