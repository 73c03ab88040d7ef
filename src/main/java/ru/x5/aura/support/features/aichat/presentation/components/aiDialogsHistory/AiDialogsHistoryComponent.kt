/*
 * Defines the contract of a screen that lists a paged history of AI dialogs alongside a separate
 * pinned list. It covers the intents the UI sends, the state it renders and the navigation routes.
 * State derives flags that choose between an empty, error, loading or data view. Title-update, pin
 * and delete intents identify a dialog by a nullable string id.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError

interface AiDialogsHistoryComponent : BaseScreenComponent<AiDialogsHistoryComponent.Intent, AiDialogsHistoryComponent.State, UiEffect, AiDialogsHistoryComponent.Route> {

    data class State(
        val isError: Boolean = false,
        val isScreenLoading: Boolean = false,
        val screenError: UiError? = null,
        val updateDialogState: UpdateDialogState? = null,
        val pagingState: PagingUiState<Dialog>,
        val pinnedDialogs: List<Dialog> = emptyList()
    ) : UiState {
        /**
         * True only when both lists are empty and there is no error and no loading in progress.
         * For example, no pinned dialogs, no page items and both flags false gives true.
         */
        val isEmptyDataState = pinnedDialogs.isEmpty() &&
                pagingState.items.isEmpty() &&
                !isError &&
                !isScreenLoading

        /**
         * Loading takes precedence: isError true while isScreenLoading is true yields false. Any
         * loaded page item also hides it, while pinned dialogs are not checked.
         */
        val isErrorState = isError && !isScreenLoading && pagingState.items.isEmpty()

        /**
         * Pinned dialogs do not affect this; only the absence of page items does.
         */
        val isLoadingState = isScreenLoading && pagingState.items.isEmpty()

        /**
         * Can be true together with isErrorState or isLoadingState when only pinned dialogs exist,
         * because those flags ignore pinnedDialogs.
         */
        val dataState = pagingState.items.isNotEmpty() || pinnedDialogs.isNotEmpty()
    }

    /**
     * Non-null in State means the title-update dialog is shown for the given dialogId.
     */
    data class UpdateDialogState(
        val dialogId: String? = null
    )

    sealed interface Intent : UiIntent {
        data object OnBackClicked : Intent
        data class OnChatHistoryClick(val dialog: Dialog) : Intent
        data object CreateNewDialog : Intent
        data object NextPageLoading : Intent
        data object ExitFeature : Intent
        data object OnRetryClick : Intent
        data object HideUpdateDialogTitleDialog : Intent
        data class ConfirmUpdateDialogTitle(val newTitle: String, val dialogId: String?) : Intent
        data class ShowUpdateDialogTitleDialog(val dialogId: String?) : Intent
        data class TogglePinDialog(val dialogId: String?) : Intent
        data class DeleteDialog(val dialogId: String?) : Intent
    }

    sealed interface Route : UiRoute {
        data class OpenChatHistory(val dialog: Dialog) : Route
        data class OpenActiveChat(val dialog: Dialog) : Route
        data class OpenActiveChatWithQuestion(
            val dialog: Dialog,
            val question: String?
        ) : Route

        data class StartNewDialog(val dialog: Dialog?) : Route
        data class StartNewDialogWithQuestion(val question: String?) : Route
        data object ExitFeature : Route
    }
}
