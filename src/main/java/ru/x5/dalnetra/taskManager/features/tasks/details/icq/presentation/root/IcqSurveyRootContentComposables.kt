/*
 * Maps each created child of the survey root's navigation to the composable that draws it,
 * choosing by the child's type among Content extension functions imported under aliases from their
 * feature packages.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoRootComponentContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerComponentContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.Content as IcqArchiveContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.Content as IcqSurveyDetailContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.Content as IcqQuestionContent

object IcqSurveyRootContentComposables {
    // Renders the content of the currently active child of the survey stack.
    val lambda: @Composable (Child.Created<*, IcqSurveyRootComponent.Child>) -> Unit = { created ->
        when (val child = created.instance) {
            is IcqSurveyRootComponent.Child.Detail -> child.component.IcqSurveyDetailContent()
            is IcqSurveyRootComponent.Child.Question -> child.component.IcqQuestionContent()
            is IcqSurveyRootComponent.Child.TakePhoto -> child.component.TakePhotoRootComponentContent()
            is IcqSurveyRootComponent.Child.Gallery -> child.component.PhotoViewerComponentContent()
            is IcqSurveyRootComponent.Child.PdfViewer -> child.component.PdfViewerComponentContent()
            is IcqSurveyRootComponent.Child.ArchiveResult -> child.component.IcqArchiveContent()
        }
    }
}
