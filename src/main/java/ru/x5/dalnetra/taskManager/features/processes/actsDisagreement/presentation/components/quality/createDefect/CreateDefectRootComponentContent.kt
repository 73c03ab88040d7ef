/*
 * Draws whichever child is currently active in the create-defect component's navigation stack,
 * choosing between the defect form, photo capture and photo viewer screens.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content

@Composable
internal fun CreateDefectRootComponent.Content() {
    // Children watches the stack and composes the active child, running this lambda again after
    // each navigation.
    Children(stack = this.stack) {
        // Each branch passes that child's own component to its screen.
        when (val child = it.instance) {
            is CreateDefectRootComponent.Child.Form -> CreateDefectPL(child.component)
            is CreateDefectRootComponent.Child.TakePhoto -> child.component.Content()
            is CreateDefectRootComponent.Child.PhotoViewer -> child.component.Content()
        }
    }
}
