/*
 * Runs a comment editing flow as a Decompose child stack that starts on a comment dialog built
 * from the initial comment and parent. The dialog's routes push a camera, photo viewer or PDF
 * viewer on top of it. Each child's back route goes through onBackClicked, so one pop rule covers
 * every screen. Sending a comment ends the flow through onCloseWithResult(false) and editing one
 * ends it through onCloseWithResult(true). Photos taken with the camera come back through the
 * onResult callback carried inside the TakePhoto config.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.DefaultCommentComponent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.utils.io.FileUtils

/**
 * Delegating ComponentContext to the given context gives the root its lifecycle and back handling,
 * which childStack below needs.
 */
@Deprecated("")
class DefaultCommentRootComponent(
    componentContext: ComponentContext,
    initialComment: UiCommentData?,
    initialParent: UiCommentParentData,
    private val onBack: () -> Unit,
    private val onCloseWithResult: (isEdited: Boolean) -> Unit
) : CommentRootComponent, ComponentContext by componentContext {
    /**
     * This is the one navigation source behind the stack; every child route handler pushes to it
     * or pops it.
     */
    private val navigation = StackNavigation<CommentRootComponent.Config>()

    /**
     * With handleBackButton set, a system back press pops the top child itself. childFactory
     * rebuilds a child from its config each time that config becomes active.
     */
    override val stack: Value<ChildStack<CommentRootComponent.Config, CommentRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = CommentRootComponent.Config.serializer(),
            initialConfiguration = CommentRootComponent.Config.Dialog(initialComment, initialParent),
            handleBackButton = true,
            childFactory = ::createChild
        )

    override fun onBackClicked() {
        // Leave the root when there is nothing left to pop
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }


    /**
     * Maps each config to its child. Only the Dialog child can push new screens, so the stack
     * never grows past the dialog plus one screen pushed from it. OpenCamera always asks for
     * multi-photo capture and passes the route's onResult along inside the config. OpenFile uses
     * the file name taken from the path as the viewer title. A Back route from the dialog reaches
     * onBackClicked; with the dialog at the bottom the pop fails, so the flow leaves through
     * onBack.
     */
    private fun createChild(
        config: CommentRootComponent.Config,
        componentContext: ComponentContext
    ): CommentRootComponent.Child =
        when (config) {
            is CommentRootComponent.Config.Dialog -> CommentRootComponent.Child.DialogChild(

                DefaultCommentComponent(
                    componentContext = componentContext,
                    onRoute = { route ->
                        when (route) {
                            is CommentComponent.Route.Back -> onBackClicked()
                            is CommentComponent.Route.OpenCamera -> navigation.push(
                                CommentRootComponent.Config.TakePhoto(
                                    params =
                                        TakePhotoParams(
                                            isMultiPhoto = true
                                        ),
                                    onResult = route.onResult
                                )
                            )

                            is CommentComponent.Route.Gallery -> navigation.push(
                                CommentRootComponent.Config.PhotoViewer(
                                    route.photos,
                                    route.index
                                )
                            )

                            is CommentComponent.Route.OpenFile -> navigation.push(
                                CommentRootComponent.Config.PdfViewer(
                                    route.path,
                                    FileUtils.getFileName(route.path)
                                )
                            )

                            is CommentComponent.Route.CommentSent -> onCloseWithResult(false)
                            is CommentComponent.Route.CommentEdited -> onCloseWithResult(true)
                        }
                    },
                    initComment = config.comment,
                    initParent = config.parent
                )
            )

            is CommentRootComponent.Config.PhotoViewer -> CommentRootComponent.Child.PhotoViewerChild(
                photosViewerComponent(componentContext, config.photos, config.index)
            )

            is CommentRootComponent.Config.TakePhoto -> CommentRootComponent.Child.TakePhotoChild(
                photoComponent(config, componentContext)
            )

            is CommentRootComponent.Config.PdfViewer ->
                CommentRootComponent.Child.PdfViewerChild(
                    pdfViewerComponent(componentContext, config.uri, config.title)
                )
        }

    /**
     * Builds a PDF viewer for the given uri and optional title.
     */
    private fun pdfViewerComponent(
        componentContext: ComponentContext,
        uri: String,
        title: String?
    ) = DefaultPdfViewerComponent(
        componentContext,
        uri,
        title,
        onRoute = {
            when (it) {
                // With the viewer on top, this pop succeeds and brings the dialog back.
                PdfViewerComponent.Route.Back -> onBackClicked()
            }
        },
    )

    /**
     * Builds the camera flow from the params stored in the TakePhoto config.
     */
    private fun photoComponent(
        config: CommentRootComponent.Config.TakePhoto,
        componentContext: ComponentContext
    ) = DefaultTakePhotoRootComponent(
        componentContext,
        config.params,
        onRoute = { route ->
            when (route) {
                // A plain Back pops the camera without calling the config's onResult, so the
                // dialog gets no photos.
                TakePhotoRootComponent.Route.Back -> onBackClicked()
                is TakePhotoRootComponent.Route.BackWithResult -> {
                    // The camera screen is popped first, so the dialog is on top again when the
                    // photos reach it.
                    navigation.pop {
                        // The completion lambda ignores the success flag, so the photos are
                        // delivered once the pop has finished, whatever its outcome.
                        config.onResult(route.photos)
                    }
                }
            }
        }
    )

    /**
     * Builds a photo viewer over the list that opens at the given index; its only route, Back,
     * pops it.
     */
    private fun photosViewerComponent(
        componentContext: ComponentContext,
        photos: List<String>,
        index: Int
    ) = DefaultPhotoViewerComponent(
        componentContext,
        photos,
        index,
        onRoute = { route ->
            when (route) {
                is PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        })

}
