/*
 * Declares the bakery task screen's root contract on top of the shared task root contract. It
 * exposes a navigation stack of child screens and a back action.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.BakeryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.TaskRootComponent

interface BakeryTaskRootComponent : TaskRootComponent {

    /**
     * Observable stack whose active entry decides which child screen is drawn. The star projection
     * keeps the configuration type out of the contract.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Called from the back gesture animation in the root content.
     */
    fun onBackClicked()

    /**
     * Each subclass wraps one child screen's component. The content's when branches on these, so a
     * new subclass needs a matching branch there.
     */
    sealed class Child {
        class BakeryTask(val component: BakeryTaskComponent) : Child()
        class BakeryPosition(val component: BakeryPositionComponent) : Child()
        class PhotoViewer(val component: PhotoViewerComponent) : Child()
        class Scanner(val component: ScannerComponent) : Child()
    }
}
