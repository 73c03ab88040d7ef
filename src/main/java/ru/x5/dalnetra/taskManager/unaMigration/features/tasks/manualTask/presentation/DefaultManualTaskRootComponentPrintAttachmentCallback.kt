/*
 * When invoked after a navigation change, it ignores both stacks and posts an AttachmentPrinted
 * intent to the active manual task component. The intent carries the print result's filename and
 * printer name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent

internal class DefaultManualTaskRootComponentPrintAttachmentCallback(
    private val rootComponent: DefaultManualTaskRootComponent,
    private val route: PrintAttachmentsComponent.Route
) : (
    List<DefaultManualTaskRootComponent.Config>,
    List<DefaultManualTaskRootComponent.Config>
) -> Unit {
    override fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>,
    ) {
        // The route must be BackWithResult, or the cast throws ClassCastException. When there is
        // no active manual task component, nothing is posted.
        rootComponent.activeManualTaskComponent()
            ?.postIntent(
                ManualTaskComponent.Intent.AttachmentPrinted(
                    (route as PrintAttachmentsComponent.Route.BackWithResult).result.filename,
                    route.result.printerName,
                )
            )
    }
}
