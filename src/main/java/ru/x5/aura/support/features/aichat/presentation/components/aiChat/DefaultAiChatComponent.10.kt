/*
 * Resets an AI chat dialog's context through DropContextUseCase from a coroutine. On success it
 * clears that dialog's cached messages, stores the dialog id in state and posts a success
 * snackbar. On failure it only writes a log entry.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.context_dropped
import talvonia.aichat.presentation.generated.resources.ok
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.usecase.ClearMessagesCacheUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.DropContextUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * MVI screen component typed by AiChatComponent's Intent, State, Effect and Route, with every
 * collaborator passed in through the constructor.
 */
class DefaultAiChatComponent(
    private val componentContext: ComponentContext,
    private val appRouter: AppRouter,
    private val getPersonalDataScreen: () -> PersonalDataScreen,
    private val getDialogScreen: DialogFactory,
    private val getDialogData: DialogDataFactory,
    private val clearMessagesCache: ClearMessagesCacheUseCase,
    private val getDialogListUseCase: GetDialogListUseCase,
    private val createDialogUseCase: CreateDialogUseCase,
    private val changeDialogTitleUseCase: ChangeDialogTitleUseCase,
    private val dropContext: DropContextUseCase,
    private val fileProvider: FileProvider,
    private val json: Json,
    private val platformSpecific: PlatformSpecific,
    private val authManager: AuthManager,
    private val aiChatSubmenuService: AiChatSubmenuService,
    private val initialMessages: List<AiChatInitialMessage>,
) : DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(),
    AiChatComponent {

    companion object {
        /**
         * Default state built from State's no-argument constructor.
         */
        private val INITIAL_STATE = AiChatComponent.State()
    }

    private fun onDropContextClicked(dialogId: String) {
        // launch returns at once, so callers never wait for the drop to finish.
        launch {
            // runCatching turns any exception from dropContext into a failure result, so the
            // cache, state and snackbar below change only after a successful drop.
            runCatching { dropContext(dialogId) }
                .onSuccess {
                    clearMessagesCache(dialogId)

                    // copy replaces only dialogId and keeps every other state field.
                    updateState { it.copy(dialogId = dialogId) }

                    // The snackbar text comes from the localized context_dropped resource, and its
                    // single ok action has an empty handler.
                    postMessage(
                        SnackbarMessage(
                            message = getString(Res.string.context_dropped),
                            type = AuraMessageType.Success,
                            actions = AuraMessageVisualsActions(
                                listOf(getString(Res.string.ok) to {})
                            )
                        )
                    )
                    Logger.e("AiChatComponent_Сброс истории случился")
                }.onFailure {
                    // The throwable goes into the log message, and no cache, state or user message
                    // changes.
                    Logger.e("AiChatComponent_Сброс истории не случился $it")
                }
        }
    }

}
