/*
 * Declares the survey root screen as a Decompose child stack. The stack value holds the screens,
 * and each Child wraps one screen's component: question, detail, archive result, PDF viewer, photo
 * gallery or photo capture. As a BackHandlerOwner it supplies a backHandler, which the content
 * passes to the back-gesture animation together with onBackClicked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.IcqArchiveComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.IcqSurveyDetailComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent

interface IcqSurveyRootComponent : BackHandlerOwner {
    /**
     * ChildStack keeps the back stack of configurations; its active entry is the top child, which
     * TakePhotoResultHandler reads to find the current question.
     */
    val stack: Value<ChildStack<*, Child>>
    fun onBackClicked()

    /**
     * Because Child is sealed, a when over it covers exactly these six screen wrappers.
     */
    sealed class Child {
        class Question(val component: IcqQuestionComponent) : Child()
        class Detail(val component: IcqSurveyDetailComponent) : Child()
        class ArchiveResult(val component: IcqArchiveComponent) : Child()
        class PdfViewer(val component: PdfViewerComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
        class TakePhoto(val component: TakePhotoRootComponent) : Child()
    }
}
