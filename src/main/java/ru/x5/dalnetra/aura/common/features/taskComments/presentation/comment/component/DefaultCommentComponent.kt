/*
 * Drives a screen for writing a new comment on a task or task product, or editing an existing one.
 * It keeps a working copy of the text, photo paths and file attachments next to a snapshot taken
 * at start. Each intent edits the working copy and republishes the UI state. isChanged compares
 * the two copies: it sets the state's changed flag and decides whether going back asks for
 * confirmation. Send and Save run the matching use case inside withLoading, which toggles the
 * loading flag and shows a snackbar on failure. Files open either from their local path or after a
 * download by id, with PDFs routed to an in-app viewer.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import model.ViewFileParameters
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__all_changes_will_be_lost
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__cancel
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__quit
import ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources.features_task_comments__unknown_error
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.EditCommentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.GetOrDownloadAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.SendCommentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.TaskCommentAttachment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Effect
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.AddFile
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.AddPhotos
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.AddPhotosClick
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.BackClick
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.ClickFile
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.ClickPhoto
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.DeleteFile
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.DeletePhoto
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.Save
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.Send
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent.TextChanged
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Route
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.State
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTaskProduct
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Takes the comment to edit, or null for a new one, plus the parent it belongs to. Both are read
 * only once, in onStart, and copied into the mutable fields below.
 */
internal class DefaultCommentComponent(
    componentContext: ComponentContext,
    onRoute: (CommentComponent.Route) -> Unit,
    private val initComment: UiCommentData?,
    private val initParent: UiCommentParentData
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute,
), CommentComponent {
    /**
     * Koin's inject() delegates resolve each dependency lazily, on first access.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val editCommentUseCase: EditCommentUseCase by inject()
    private val sendCommentUseCase: SendCommentUseCase by inject()
    private val getOrDownloadAttachmentUseCase: GetOrDownloadAttachmentUseCase by inject()
    private val openFileUseCase: OpenFileUseCase by inject()
    /**
     * The tag comes from the runtime class's simple name and falls back to an empty tag when that
     * name is null.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Null for a new comment; an edit passes it as an empty string in that case.
     */
    internal var commentId: String? = null
    private var isNewComment = false
    private var parentData: UiCommentParentData? = null
    internal var currentText = ""
    /**
     * mutableSetOf keeps insertion order, and handleClickPhoto relies on that order for gallery
     * indexes. A set also drops duplicate paths.
     */
    internal var currentPhotos = mutableSetOf<String>()
    internal var currentAttachments = mutableSetOf<Attachment>()
    /**
     * Snapshot of the initial values, compared with == against the current ones and never changed
     * after onStart.
     */
    private var originalText = ""
    private var originalPhotos = setOf<String>()
    private var originalAttachments = setOf<Attachment>()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // isOneTime makes this run only on the first start, so a later restart does not overwrite
        // the user's edits with the initial comment.
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
        }
    }

    /**
     * Turns each UI intent into a mutation of the working copy, a navigation route or a background
     * action.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is TextChanged -> handleTextChanged(intent.text)
            is AddPhotosClick -> handleAddPhotosClick()
            is AddPhotos -> handleAddPhotos(intent.paths)
            is DeletePhoto -> handleDeletePhoto(intent.path)
            is ClickPhoto -> handleClickPhoto(intent.path)
            is Send -> handleSendOrSave(false)
            is Save -> handleSendOrSave(true)
            is AddFile -> handleAddFile(intent)
            is ClickFile -> handleClickFile(intent.path)
            is DeleteFile -> handleDeleteFile(intent.path)
            // BackClick is matched by equality, not with is, because it is a single object.
            BackClick -> handleBack()
        }
    }

    /**
     * Fills the snapshot and the working copy from the constructor arguments, then publishes the
     * first state.
     */
    private fun onStart() {
        parentData = initParent
        commentId = initComment?.id
        originalText = initComment?.text.orEmpty()
        // toSet collapses repeated paths, so photos [a, a, b] become {a, b}.
        originalPhotos = initComment?.photos?.toSet().orEmpty().toMutableSet()
        // Maps each incoming comment attachment into the domain Attachment, so snapshot and
        // working copy can be compared directly.
        originalAttachments = initComment?.attachments?.map {
            Attachment(
                id = it.attachmentId,
                name = it.fileName,
                path = it.path,
                url = it.url,
                type = it.mimeType
            )
        }?.toSet().orEmpty().toMutableSet()
        // The working copies are new sets, so adding or removing items never alters the snapshot.
        currentText = originalText
        currentPhotos = originalPhotos.toMutableSet()
        currentAttachments = originalAttachments.toMutableSet()
        isNewComment = initComment == null
        emitState()
    }

    /**
     * Set equality ignores order, so deleting photo b and adding it again makes the photos count
     * as unchanged.
     */
    private fun isChanged() =
        originalText != currentText
                || originalPhotos != currentPhotos
                || originalAttachments != currentAttachments

    /**
     * By default the current loading flag is kept, so only withLoading switches it.
     */
    private fun emitState(loading: Boolean = state.value.isLoading) {
        // These locals shadow the fields, so the state gets its own list copies rather than the
        // mutable sets.
        val currentPhotos = currentPhotos.toList()
        val currentAttachments = currentAttachments.map {
            UiAttachmentItemData(
                it.id,
                it.name,
                it.path,
                it.url,
                it.type,
                AttachmentType.defineByMimeType(it.type),
            )
        }
        // copy takes positional arguments here, so their order must match the order of State's
        // properties.
        updateState {
            it.copy(
                currentText,
                currentPhotos,
                currentAttachments,
                isChanged(),
                loading,
                parentData,
                isNewComment,
            )
        }
    }

    /**
     * Launches the block with loading shown. runCatching turns any exception into a snackbar,
     * using the exception's message or a localized unknown-error text. Either way, loading is
     * cleared afterwards.
     */
    private fun withLoading(block: suspend () -> Unit) {
        launch {
            emitState(loading = true)
            runCatching { block() }
                .onSuccess { emitState(loading = false) }
                .onFailure { throwable ->
                    emitState(loading = false)
                    postMessage(
                        SnackbarMessage(
                            throwable.message ?: getString(Res.string.features_task_comments__unknown_error)
                        )
                    )
                }
        }
    }

    private fun handleSendOrSave(isSave: Boolean) {
        // With no parent yet there is nothing to attach the comment to, so the intent is ignored.
        val parent = parentData ?: return
        // A task parent gives (id, null), a task product gives (taskId, id), and any other subtype
        // gives ("", null).
        val (taskId, productId) = when (parent) {
            is UiCommentParentDataTask -> parent.id to null
            is UiCommentParentDataTaskProduct -> parent.taskId to parent.id
            else -> "" to null
        }

        withLoading {
            // Empty values are sent as null instead of empty collections. For example, blank text
            // with one photo sends text null, photos [path] and attachments null.
            val text = currentText.takeIf { it.isNotEmpty() }
            val photos = currentPhotos.takeIf { it.isNotEmpty() }?.toList()
            val attachments = currentAttachments.map { attachment ->
                TaskCommentAttachment(attachment.path, attachment.name, attachment.type)
            }.takeIf { it.isNotEmpty() }
            // Routing happens only after the use case returns, so on a failure the user stays on
            // the screen and sees the snackbar.
            if (isSave) {
                editCommentUseCase(taskId.orEmpty(), productId, commentId.orEmpty(), text, photos, attachments)
                route(Route.CommentEdited)
            } else {
                sendCommentUseCase(taskId.orEmpty(), productId, text, photos, attachments)
                route(Route.CommentSent)
            }
        }
    }

    /**
     * The camera route carries a callback, and an empty result list is ignored so no extra state
     * is emitted.
     */
    private fun handleAddPhotosClick() =
        route(
            Route.OpenCamera(
                { listUri ->
                    if (listUri.isNotEmpty()) handleAddPhotos(listUri)
                }
            )
        )

    private fun handleTextChanged(text: String) {
        currentText = text
        emitState()
    }

    private fun handleAddPhotos(paths: List<String>) {
        // Because photos are a set, adding a path that is already present changes nothing.
        currentPhotos.addAll(paths)
        emitState()
    }

    private fun handleDeletePhoto(path: String) {
        currentPhotos.remove(path)
        emitState()
    }

    private fun handleClickPhoto(path: String) {
        // The index follows insertion order. A path that is not in the set gives index -1.
        val list = currentPhotos.toList()
        route(Route.Gallery(list, list.indexOf(path)))
    }

    private fun handleAddFile(intent: AddFile) {
        currentAttachments.add(
            Attachment(
                id = -1,
                name = intent.name.orEmpty(),
                path = intent.path,
                url = "",
                type = intent.mime ?: "*/*"
            )
        )
        emitState()
    }

    private fun handleClickFile(path: String) {
        // Only the first attachment with the matching path is opened, and an unknown path does
        // nothing.
        currentAttachments.find { it.path == path }?.let { attachment ->
            // Attachments added locally have id -1 and are opened from their local path
            if (attachment.id != -1) withLoading {
                // The download runs inside withLoading, so a failure shows a snackbar and the
                // loading flag covers the wait.
                val file = getOrDownloadAttachmentUseCase(attachment.id)
                // The PDF check uses the stored attachment type, while the downloaded file's own
                // path and MIME type are what get opened.
                if (attachment.type == "application/pdf") {
                    route(Route.OpenFile(file.path, file.mimeType))
                } else {
                    // This nested launch is not awaited, so loading ends before the file opens and
                    // any failure here misses withLoading's snackbar.
                    launch { openFileUseCase(ViewFileParameters(file.path, file.mimeType)) }
                }
            } else {
                if (attachment.type == "application/pdf") {
                    route(Route.OpenFile(attachment.path, attachment.type))
                } else {
                    launch { openFileUseCase(ViewFileParameters(attachment.path, attachment.type)) }
                }
            }
        }
    }

    private fun handleDeleteFile(path: String) {
        // Removes every attachment sharing this path, not just the first one.
        currentAttachments.removeAll { it.path == path }
        emitState()
    }

    /**
     * Leaving with unsaved edits asks for confirmation, and only the positive button routes back.
     */
    private fun handleBack() {
        if (isChanged()) {
            // The dialog texts come from the suspending getString, so building the dialog needs a
            // coroutine.
            launch {
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            message = getString(Res.string.features_task_comments__all_changes_will_be_lost),
                            positiveButtonText = getString(Res.string.features_task_comments__quit),
                            negativeButtonText = getString(Res.string.features_task_comments__cancel),
                        ),
                        onPositiveButtonClicked = { route(Route.Back) },
                    )
                )
            }
        } else {
            route(Route.Back)
        }
    }

    /**
     * Keeps the base handling and also writes the exception to the debug log.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }
}
