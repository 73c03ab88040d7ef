package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoRootComponentContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerComponentContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.Content as IcqArchiveContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.Content as IcqSurveyDetailContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.Content as IcqQuestionContent

/**
 * The lambda is held in a single object property, so every caller gets the same instance. Each
 * child type of IcqSurveyRootComponent maps to its own screen content, so adding a child type
 * means adding a branch here.
 */
object IcqSurveyRootContentComposables {
    // Renders the content of the currently active child of the survey stack.
    val lambda: @Composable (Child.Created<*, IcqSurveyRootComponent.Child>) -> Unit = { created ->
        when (val child = created.instance) {
            is IcqSurveyRootComponent.Child.Detail -> IcqSurveyDetailContent(child.component)
            is IcqSurveyRootComponent.Child.Question -> IcqQuestionContent(
                child.component,
            )
            is IcqSurveyRootComponent.Child.TakePhoto -> TakePhotoRootComponentContent(child.component)
            is IcqSurveyRootComponent.Child.Gallery -> PhotoViewerComponentContent(child.component)
            is IcqSurveyRootComponent.Child.PdfViewer -> PdfViewerComponentContent(child.component)
            is IcqSurveyRootComponent.Child.ArchiveResult -> IcqArchiveContent(child.component)
        }
    }
}
