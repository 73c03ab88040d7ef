/*
 * Hands a print result from the attachments screen to the poll task screen after a navigation
 * change.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent

internal class PrintAttachmentResultCallback(
    private val component: DefaultPollTasksRootComponent,
    private val route: PrintAttachmentsComponent.Route
) : (List<DefaultPollTasksRootComponent.Config>, List<DefaultPollTasksRootComponent.Config>) -> Unit {
    /**
     * Called with the new and old stacks, but it reads the component's live stack instead. The
     * intent goes to whichever child is active at that moment.
     */
    override fun invoke(
        newStack: List<DefaultPollTasksRootComponent.Config>,
        oldStack: List<DefaultPollTasksRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
            //do nothing
        }
        // Nothing is posted unless the active child is PollTask. In that case route must be
        // BackWithResult or the cast throws, and its printer name and filename become the intent.
        val active = component.stack.value.active.instance
        (active as? PollTasksRootComponent.Child.PollTask)?.component
            ?.postIntent(
                PollTasksComponent.Intent.PrintAttachmentResult(
                    (route as PrintAttachmentsComponent.Route.BackWithResult).result.printerName,
                    route.result.filename
                )
            )
    }
}
