/*
 * Callback for a navigation stack change that sends a position screen's result to the write-off
 * detail screen. It delivers the result whenever the detail screen is active. When the stack did
 * not shrink, it also triggers the root back action.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.WriteOffDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult

class WriteOffDetailPositionResultPop(
    private val rootComponent: DefaultWriteOffRootComponent,
    private val result: WriteOffDocumentPositionScreenResult
) : Function2<
        @ParameterName(name = "newStack") List<DefaultWriteOffRootComponent.Config>,
        @ParameterName(name = "oldStack") List<DefaultWriteOffRootComponent.Config>,
        Unit> {
    override operator fun invoke(
        newStack: List<DefaultWriteOffRootComponent.Config>,
        oldStack: List<DefaultWriteOffRootComponent.Config>
    ) {
        // The pop counts as done only when the new stack is shorter; for example, 3 to 2 is true
        // and 2 to 2 is false.
        val isSuccess = newStack.size < oldStack.size

        val writeOffDetail = rootComponent.stack.value
            .active
            .instance as? WriteOffRootComponent.Child.WriteOffDetail
        // The result is posted before any back action, to whichever detail child is active at this
        // moment.
        writeOffDetail?.component?.postIntent(WriteOffDetailComponent.Intent.DocumentPositionResult(result))

        if (!isSuccess) {
            // the stack was not popped, leave the screen via the back action
            rootComponent.onBackClicked()
        }
    }
}
