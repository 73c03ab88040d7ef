/*
 * Declares the contract for a comment editing screen built as an MVI screen component. The UI
 * sends Intent values for text edits, photo and file changes, and saving or sending. The component
 * exposes State snapshots and leaves the screen through Route values. Effect declares no subtypes
 * in this interface, so every outward action is a route.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface CommentComponent : ScreenMviComponent<CommentComponent.Intent, CommentComponent.State, CommentComponent.Effect, CommentComponent.Route> {

    /**
     * Every field has a default, so State() is a blank form with no text, photos or attachments,
     * and nothing loading.
     */
    data class State(
        val text: String = "",
        val photos: List<String> = emptyList(),
        val attachments: List<UiAttachmentItemData> = emptyList(),
        val isCommentChanged: Boolean = false,
        val isLoading: Boolean = false,
        val parentData: UiCommentParentData? = null,
        val isNewComment: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object Send : Intent
        data object Save : Intent
        data object AddPhotosClick : Intent
        data class TextChanged(val text: String) : Intent
        data class AddPhotos(val paths: List<String>) : Intent
        data class DeletePhoto(val path: String) : Intent
        data class ClickPhoto(val path: String) : Intent

        /**
         * Only path is required; name and mime may be null. ClickFile and DeleteFile identify a
         * file by its path alone.
         */
        data class AddFile(val name: String?, val path: String, val mime: String?) : Intent
        data class ClickFile(val path: String) : Intent
        data class DeleteFile(val path: String) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object CommentSent : Route
        data object CommentEdited : Route

        /**
         * The route carries a callback instead of returning data, so whoever handles it delivers
         * the captured photo paths by invoking onResult.
         */
        data class OpenCamera(val onResult: (List<String>) -> Unit) : Route
        data class Gallery(val photos: List<String>, val index: Int) : Route
        /**
         * Unlike AddFile, mime here is non-null, so a value must be settled before this route is
         * built.
         */
        data class OpenFile(val path: String, val mime: String) : Route
    }
}
