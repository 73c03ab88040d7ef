/*
 * Defines the root of the planogram flow as a navigation stack whose entries are one of seven
 * screen kinds, from the list and filter to the details, printing and photo and PDF viewers.
 * Rendering code reads stack and back-handling state from it and calls onBackClicked when the user
 * goes back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component.CategoriesSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.PlanogramDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.PlanogramFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component.PlanogramListComponent

@Deprecated("")
interface PlanogramRootComponent : BackHandlerOwner {
    /**
     * The configuration type is star-projected, so readers of the stack see only the Child
     * wrappers and never the configurations that produced them.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Called from the back-gesture handling in Content, which passes the component's backHandler
     * to the same animation.
     */
    fun onBackClicked()

    /**
     * Each subclass wraps exactly one screen component; adding a subclass also requires a matching
     * branch in the Content renderer.
     */
    sealed class Child {
        class ListChild(val component: PlanogramListComponent) : Child()
        class FilterChild(val component: PlanogramFilterComponent) : Child()
        class CategoriesSelectorChild(val component: CategoriesSelectorComponent) : Child()
        class DetailsChild(val component: PlanogramDetailsComponent) : Child()
        class PrintAttachmentChild(val component: PrintAttachmentsComponent) : Child()
        class PhotosViewerChild(val component: PhotoViewerComponent) : Child()
        class PdfViewerChild(val component: PdfViewerComponent) : Child()

    }
}
