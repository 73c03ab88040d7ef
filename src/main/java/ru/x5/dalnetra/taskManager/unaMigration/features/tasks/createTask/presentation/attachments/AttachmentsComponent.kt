/*
 * Declares the MVI contract for a screen that lists photos and attached files: the component
 * publishes State and accepts Intent values, using the base effect and route types.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.AttachmentWrapper

interface AttachmentsComponent : ScreenMviComponent<AttachmentsComponent.Intent, AttachmentsComponent.State, UiEffect, UiRoute> {

    /**
     * Both lists default to empty, so a State built with no arguments shows no photos and no
     * files.
     */
    data class State(
        val photos: List<String> = emptyList(),
        val attachments: List<AttachmentWrapper> = emptyList()
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Dismiss : Intent
        data class OpenFile(val item: AttachmentWrapper) : Intent
        /**
         * Photos are plain strings, so the photo intents carry the string itself, while the file
         * intents carry the whole wrapper.
         */
        data class OpenGallery(val gallery: String) : Intent
        data class DeleteFile(val file: AttachmentWrapper) : Intent
        data class DeletePhoto(val photo: String) : Intent
    }

}
