/*
 * Runs after the print-attachments screen is popped and passes its print result to the task
 * screen. It only does this when the task screen is the active child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent

/**
 * The route must be a BackWithResult, because the forced cast in invoke throws ClassCastException
 * for any other Route.
 */
class DefaultCOTaskRootComponentPrintAttachmentPopCallback(
    private val component: DefaultCOTaskRootComponent,
    private val route: PrintAttachmentsComponent.Route,
) : (List<DefaultCOTaskRootComponent.Config>, List<DefaultCOTaskRootComponent.Config>) -> Unit {

    /**
     * Reads component.stack after the change, so the active child is the new top; if that child is
     * not a Task, nothing is posted.
     */
    override fun invoke(newStack: List<DefaultCOTaskRootComponent.Config>, oldStack: List<DefaultCOTaskRootComponent.Config>) {
        // The pop result is not used; the print result is posted either way.
        if (newStack.size < oldStack.size) {

        }

        (component.stack.value.active.instance as? COTaskRootComponent.Child.Task)
            ?.component
            ?.postIntent(
                intent = COTaskComponent.Intent.AttachmentPrinted(
                    filename = (route as PrintAttachmentsComponent.Route.BackWithResult).result.filename,
                    printerName = route.result.printerName,
                )
            )
    }
}
