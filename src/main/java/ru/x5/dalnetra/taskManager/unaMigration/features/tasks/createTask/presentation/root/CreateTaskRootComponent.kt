/*
 * Declares the contract of a root component whose Decompose child stack can hold a scanner, a
 * task-creation screen or a photo-taking flow, each child wrapping its own component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.CreateTaskComponent

interface CreateTaskRootComponent {

    /**
     * Observable stack whose top entry is the child on screen.
     */
    val childStack: Value<ChildStack<*, Child>>

    /**
     * Sealed, so a when over Child can be checked for every variant.
     */
    sealed interface Child {
        class Scanner(val component: ScannerComponent) : Child
        class CreateTask(val component: CreateTaskComponent) : Child
        class TakePhoto(val component: TakePhotoRootComponent) : Child
    }
}
