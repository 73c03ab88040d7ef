/*
 * Renders the root component by letting Decompose's Children composable observe the child stack
 * and draw the active entry, then choosing the screen content by the entry's Child variant.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.Content

@Composable
fun CreateTaskRootComponent.Content() {

    Children(
        stack = childStack
    ) {
        // Because Child is sealed, this when needs no else branch, and adding a new variant
        // requires a matching branch here.
        when (val instance = it.instance) {
            is CreateTaskRootComponent.Child.CreateTask -> instance.component.Content()

            is CreateTaskRootComponent.Child.Scanner -> ScannerContent(instance.component)

            is CreateTaskRootComponent.Child.TakePhoto -> instance.component.Content()

        }
    }
}
