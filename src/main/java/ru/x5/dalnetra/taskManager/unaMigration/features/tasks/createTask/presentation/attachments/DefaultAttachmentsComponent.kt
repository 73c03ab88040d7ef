/*
 * Manages an attachments screen whose state holds photo paths and file attachments, seeded from
 * the constructor arguments. Each intent goes through handleIntent to a handler. Deletions copy
 * the current list, remove the item, store the new list and report both lists to the parent
 * through onUpdate, closing the screen once both are empty. Open intents launch OpenFileUseCase
 * with a path and MIME type, and init reports the screen lifecycle to telemetry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments

import androidx.compose.runtime.toMutableStateList

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import model.ViewFileParameters

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.AttachmentWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments.AttachmentsComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments.AttachmentsComponent.State

internal class DefaultAttachmentsComponent(
    componentContext: ComponentContext,
    photos: List<String>,
    attachments: List<AttachmentWrapper>,
    private val onDismiss: () -> Unit,
    private val onUpdate: (photos: List<String>, attachments: List<AttachmentWrapper>) -> Unit
) : DefaultScreenMviComponent<Intent, State, UiEffect, UiRoute>(
    componentContext = componentContext,
    initialState = State(
        photos = photos,
        attachments = attachments
    ),
    // This screen emits no routes
    { }
), AttachmentsComponent {

    private val openFileUseCase: OpenFileUseCase by inject()
    // Every branch returns Unit, so the when expression is the function's result and must cover
    // each Intent subtype.
    override fun handleIntent(intent: Intent) = when (intent) {
        is Intent.Dismiss -> onDismiss()
        is Intent.DeletePhoto -> onDeletePhoto(photo = intent.photo)
        is Intent.DeleteFile -> onDeleteAttachment(attachment = intent.file)
        is Intent.OpenFile -> openFile(attachmentWrapper = intent.item)
        is Intent.OpenGallery -> openGallery(gallery = intent.gallery)
    }

    // Gallery entries carry no MIME type of their own, so a fixed lowercase "image" type is passed
    // with the path.
    private fun openGallery(gallery: String) {
        launch {
            openFileUseCase.invoke(
                viewFileParameters = ViewFileParameters(
                    path = gallery,
                    mimeType = "IMAGE".lowercase()
                )
            )
        }
    }

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    // Initializers and init blocks run in textual order, so this block must stay below the
    // screenTelemetry declaration, or its delegate would not exist yet when read.
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    // A null MIME type is passed on as an empty string.
    private fun openFile(attachmentWrapper: AttachmentWrapper) {
        launch {
            openFileUseCase.invoke(
                viewFileParameters = ViewFileParameters(
                    path = attachmentWrapper.path,
                    mimeType = attachmentWrapper.mimeType.orEmpty()
                )
            )
        }
    }

    private fun onDeletePhoto(photo: String) {
        // remove drops only the first equal entry, so with duplicates one copy stays. An absent
        // photo leaves the list unchanged, yet the parent is still notified.
        val photos = state.value.photos.toMutableStateList()
        photos.remove(photo)
        updateState { it.copy(photos = photos) }
        onUpdate()
    }

    private fun onDeleteAttachment(attachment: AttachmentWrapper) {
        val attachments = state.value.attachments.toMutableStateList()
        attachments.remove(attachment)
        updateState { it.copy(attachments = attachments) }
        onUpdate()
    }

    private fun onUpdate() {
        val photos = state.value.photos
        val attachments = state.value.attachments
        // The parent receives the lists before any dismissal, so it holds the final, possibly
        // empty, lists when the screen closes.
        onUpdate(photos, attachments)
        if (photos.isEmpty() && attachments.isEmpty()) {
            onDismiss()
        }
    }
}
