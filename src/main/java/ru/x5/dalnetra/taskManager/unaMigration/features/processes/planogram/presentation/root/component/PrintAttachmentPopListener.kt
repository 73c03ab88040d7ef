/*
 * Reports the outcome of printing an attachment to the details screen after a stack change.
 * Holding the root and the print route, invoke checks the root's active child. If that child is a
 * DetailsChild, its component receives an AttachmentPrintResult intent built from the route
 * result's filename and printer name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.PlanogramDetailsComponent

class PrintAttachmentPopListener(
    private val root: DefaultPlanogramRootComponent,
    private val route: PrintAttachmentsComponent.Route
) : (List<DefaultPlanogramRootComponent.Config>, List<DefaultPlanogramRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultPlanogramRootComponent.Config>,
        oldStack: List<DefaultPlanogramRootComponent.Config>
    ) {
        val change = newStack.size < oldStack.size
        // Despite the name filterComponent, this holds a DetailsChild, or null when the active
        // child is of another type. In that case no intent is posted.
        val filterComponent = root.stack.value.active.instance as? PlanogramRootComponent.Child.DetailsChild
        // The route must be BackWithResult, or the cast throws. After the cast, route.result
        // resolves on the second argument without another cast.
        filterComponent?.component
            ?.postIntent(
                PlanogramDetailsComponent.Intent.AttachmentPrintResult(
                    (route as PrintAttachmentsComponent.Route.BackWithResult).result.filename,
                    route.result.printerName
                )
            )
    }

}
