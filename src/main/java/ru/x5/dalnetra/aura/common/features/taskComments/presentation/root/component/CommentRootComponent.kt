/*
 * Defines the contract for a navigation root that shows a comment dialog, a photo viewer, a PDF
 * viewer or a photo capture flow as a stack of children. Each stack entry pairs a serializable
 * Config, which describes what to open, with a Child that wraps the component built for it.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent

@Deprecated("")
interface CommentRootComponent : BackHandlerOwner {
    val stack: Value<ChildStack<Config, Child>>

    fun onBackClicked()

    sealed class Child {
        data class DialogChild(val component: CommentComponent) : Child()
        data class PhotoViewerChild(val component: PhotoViewerComponent) : Child()
        data class PdfViewerChild(val component: PdfViewerComponent) : Child()
        data class TakePhotoChild(val component: TakePhotoRootComponent) : Child()
    }

    @Serializable
    sealed interface Config {
        @Serializable
        data class Dialog(
            val comment: UiCommentData?,
            val parent: UiCommentParentData
        ) : Config

        @Serializable
        data class PhotoViewer(
            val photos: List<String>,
            val index: Int,
        ) : Config

        /**
         * This is not a data class, so equality is by reference: two PdfViewer configs with the
         * same uri and title are unequal.
         */
        @Serializable
        class PdfViewer(
            val uri: String,
            val title: String,
        ) : Config

        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            @Transient val onResult: (List<String>) -> Unit = { _ -> },
        ) : Config
    }
}
