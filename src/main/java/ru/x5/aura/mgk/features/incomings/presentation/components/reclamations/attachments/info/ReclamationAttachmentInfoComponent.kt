/*
 * Declares the contract of a screen showing one reclamation attachment. It covers the UI state,
 * the user intents it accepts, the navigation routes it can emit, and a suspend call that fetches
 * an attachment's raw bytes by id. BaseScreenComponent is typed with these nested types.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

public interface ReclamationAttachmentInfoComponent : BaseScreenComponent<ReclamationAttachmentInfoComponent.Intent, ReclamationAttachmentInfoComponent.State, ReclamationAttachmentInfoComponent.Effect, ReclamationAttachmentInfoComponent.Route> {
    /**
     * Suspending, so it must be called from a coroutine; it returns the content of the given
     * attachment as raw bytes.
     */
    public suspend fun loadAttachmentContent(attachmentId: Long): ByteArray

    /**
     * Every field defaults to null or false, so State() means nothing loaded and deletion
     * disallowed. isError and errorText are independent fields.
     */
    public data class State(
        public val attachmentId: Long? = null,
        public val imagePath: String? = null,
        public val errorText: String? = null,
        public val isError: Boolean = false,
        public val isLoading: Boolean = false,
        public val allowDelete: Boolean = false,
    ) : UiState

    public sealed interface Intent : UiIntent {
        public data object BackClick : Intent

        public data object Retry : Intent

        public data object DeleteClick : Intent

        public data object ConfirmDelete : Intent
    }

    public sealed interface Route : UiRoute {
        public data object Back : Route

        /**
         * Both upload routes carry a String localId rather than the Long attachmentId held in
         * State.
         */
        public data class RetryUpload(public val localId: String) : Route

        public data class RemoveUpload(public val localId: String) : Route
    }

    public sealed interface Effect : UiEffect
}
