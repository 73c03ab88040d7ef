/*
 * Drives the screen that lists a user's AI chat dialogs: it shows paged history alongside pinned
 * dialogs, reloads on every resume, and reacts to user intents such as pin, delete, rename, paging
 * and navigation. Two flows, the paged history and the pinned list, are combined into pairs and
 * handed to a collector, while handleAppendEvent and handleRefreshEvent turn paging events into
 * screen state. After a successful refresh the component can open a chat by itself, once, guarded
 * by a flag held in AutoOpenActiveOrNewDialogInteractor and reset on destroy. Two mutable fields
 * are shared: commercialNetwork, loaded asynchronously in init and passed to agent lookups, and
 * initialQuestion, which the first route builder that sees a non-blank value consumes.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.pin_dialog_limit_confirm_button
import talvonia.aichat.presentation.generated.resources.pin_dialog_limit_description
import talvonia.aichat.presentation.generated.resources.remove_dialog_error_subtitle
import talvonia.aichat.presentation.generated.resources.remove_dialog_error_title

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnResume

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.model.hasLongTimePassedSince
import ru.x5.aura.support.features.aichat.domain.model.isActiveNow
import ru.x5.aura.support.features.aichat.domain.usecase.AutoOpenActiveOrNewDialogInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.ChangeDialogTitleUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.CreateDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.DialogSessionHandlingInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.FetchDialogsHistoryUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentCommercialNetworkUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetDialogsHistoryFlowUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetPinDialogsHistoryFlowUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.RefreshDialogsHistoryUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.RemoveDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.TogglePinDialogUseCase
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatCommonMetrics
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatScreens
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.utils.error.UiError

/**
 * Реализация [AiDialogsHistoryComponent].
 */
class DefaultAiDialogsHistoryComponent(
    componentContext: ComponentContext,
    private var initialQuestion: String? = null,
    onRoute: (AiDialogsHistoryComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<
    AiDialogsHistoryComponent.Intent,
    AiDialogsHistoryComponent.State,
    UiEffect,
    AiDialogsHistoryComponent.Route
>(
    componentContext = componentContext,
    initialState = AiDialogsHistoryComponent.State(
        pagingState = PagingUiState(
            event = PagingEvent.Refresh(PagingLoadState.Loading),
            items = mutableStateListOf()
        )
    ),
    onRoute = onRoute
), AiDialogsHistoryComponent {

    /** Текущая коммерческая сеть, загружается при создании компонента. */
    private var commercialNetwork: CommercialNetworkType? = null
    // Used both when choosing an auto-open target and when building a new-dialog route, in each
    // case to find the agent whose code is AiAgentTypes.Router.
    private val getAgentsUseCase: GetAgentsUseCase by inject()
    private val getCurrentCommercialNetworkUseCase: GetCurrentCommercialNetworkUseCase by inject()

    private val removeDialogUseCase: RemoveDialogUseCase by inject()

    // Holds the once-only auto-open flag: read before auto-opening, saved after a route is chosen,
    // and reset when this component is destroyed.
    private val autoOpenActiveOrNewDialog: AutoOpenActiveOrNewDialogInteractor by inject()
    private val refreshDialogsHistoryUseCase: RefreshDialogsHistoryUseCase by inject()
    private val fetchDialogsHistoryUseCase: FetchDialogsHistoryUseCase by inject()
    private val getDialogsHistoryFlowUseCase: GetDialogsHistoryFlowUseCase by inject()
    private val togglePinDialogUseCase: TogglePinDialogUseCase by inject()
    private val getPinDialogsHistoryFlowUseCase: GetPinDialogsHistoryFlowUseCase by inject()
    private val createDialogUseCase: CreateDialogUseCase by inject()
    private val dialogSessionHandler: DialogSessionHandlingInteractor by inject()
    internal val changeDialogTitleUseCase: ChangeDialogTitleUseCase by inject()

    // The metrics object is bound to the dialogs-history screen through the injection parameter,
    // so every analytics call below reports against that screen.
    internal val analytics: AiChatCommonMetrics by inject {
        parametersOf(AiChatScreens.DialogsHistory)
    }
    // Tagged with the runtime class name; orEmpty gives an empty tag when simpleName is null, for
    // example for an anonymous subclass.
    internal val logger: Logger =
        Logger.withTag(this::class.simpleName.orEmpty())

    init {
        setupLifecycleAnalyticEvents(analytics)

        // Fires on every resume, not just the first, so coming back to this screen always resets
        // the state to loading and refreshes the history through the OnRetryClick branch.
        lifecycle.doOnResume(isOneTime = false) {
            handleIntent(
                AiDialogsHistoryComponent.Intent.OnRetryClick
            )
        }

        // Loaded asynchronously, so agent lookups that run before this finishes pass null; a
        // failed lookup also leaves the field null because getOrNull swallows the error.
        launch {
            commercialNetwork = getCurrentCommercialNetworkUseCase().getOrNull()
        }

        lifecycle.subscribe(ResumeCallback(isOneTime = false, lifecycle = lifecycle, component = this))

        // Reports the error and the empty screen to analytics as the state reaches them.
        launch { AiDialogsHistoryStateObserver(this@DefaultAiDialogsHistoryComponent).observe() }

        // Сбрасываем флаг автоматического перехода на активный/новый диалог при уничтожении компонента.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            // A callback registered on an already destroyed lifecycle would never see onDestroy,
            // so the flag is reset right away in that case.
            autoOpenActiveOrNewDialog.resetActiveOrNewDialogOpened()
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        autoOpenActiveOrNewDialog.resetActiveOrNewDialogOpened()
                    }
                }
            )
        }
    }

    // Only logs under a fixed tag; the screen state is left unchanged, so a failure here does not
    // switch the UI into its error state.
    override fun onException(exception: Exception) {
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultAiDialogsHistoryComponent"
        )
    }

    // Puts the screen into loading, asks for a refresh, then observes the paged and pinned flows
    // together. combine waits until each flow has emitted once and then emits a new pair whenever
    // either side changes, pairing it with the latest value of the other. collect suspends for as
    // long as the flows stay active, so this coroutine keeps running.
    internal fun loadDialogs() {
        launch {
            resetUiState(isScreenLoading = true)
            try {
                refreshDialogsHistoryUseCase()
            } catch (e: Exception) {
                onException(e)
            }
            // Kept in its own try so that a failed refresh, already logged above, does not stop
            // the screen from observing whatever the flows provide.
            try {
                combine(
                    getDialogsHistoryFlowUseCase(),
                    getPinDialogsHistoryFlowUseCase()
                ) { pageProduct, pinned ->
                    pageProduct to pinned
                }
                    .collect(DefaultAiDialogsHistoryComponentLoadDialogsCollector(this@DefaultAiDialogsHistoryComponent))
            } catch (e: Exception) {
                onException(e)
            }
        }
    }

    // Error keeps the already loaded items and pinned dialogs on screen while raising the error
    // flags; Success swaps in the new items; Loading only resets flags. Each update wraps the
    // items in a fresh snapshot state list.
    internal fun handleAppendEvent(
        filteredDialogs: List<Dialog>,
        pinnedDialogs: List<Dialog>,
        event: PagingEvent.Append
    ) {
        when (event.loadState) {
            is PagingLoadState.Error -> {
                updateState {
                    it.copy(
                        isError = true,
                        isScreenLoading = false,
                        screenError = UiError(),
                        pagingState = PagingUiState(
                            event = event,
                            items = filteredDialogs.toMutableStateList()
                        ),
                        pinnedDialogs = pinnedDialogs
                    )
                }
            }

            PagingLoadState.Loading -> {
                resetUiState(isScreenLoading = true)
            }

            is PagingLoadState.Success -> {
                updateState {
                    it.copy(
                        isScreenLoading = false,
                        pagingState = PagingUiState(
                            event = event,
                            items = filteredDialogs.toMutableStateList()
                        ),
                        pinnedDialogs = pinnedDialogs
                    )
                }
            }
        }
    }

    // Unlike the append case, Error here leaves pagingState and pinnedDialogs as they were and
    // only sets the error flags. Success clears every error flag and replaces both lists.
    internal suspend fun handleRefreshEvent(
        filteredDialogs: List<Dialog>,
        pinnedDialogs: List<Dialog>,
        event: PagingEvent.Refresh,
        pageProduct: PagingState<Dialog>
    ) {
        when (event.loadState) {
            is PagingLoadState.Error -> {
                updateState {
                    it.copy(
                        isError = true,
                        isScreenLoading = false,
                        screenError = UiError(),
                    )
                }
            }

            PagingLoadState.Loading -> {
                resetUiState(isScreenLoading = true)
            }

            is PagingLoadState.Success -> {
                // Receives the unfiltered page items rather than filteredDialogs, so a dialog
                // hidden from the list can still be picked. The open itself runs in a separate
                // coroutine, so the state update below does not wait for it.
                autoOpenActiveOrNewDialogIfExists(pageProduct.items, pinnedDialogs)
                updateState {
                    it.copy(
                        isError = false,
                        isScreenLoading = false,
                        screenError = null,
                        pagingState = PagingUiState(
                            event = event,
                            items = filteredDialogs.toMutableStateList()
                        ),
                        pinnedDialogs = pinnedDialogs
                    )
                }
            }
        }
    }

    /**
     * Автоматически открываем активный или новый диалог, если это ещё не было сделано.
     */
    private fun autoOpenActiveOrNewDialogIfExists(
        dialogs: List<Dialog>,
        pinnedDialogs: List<Dialog>
    ) {
        if (autoOpenActiveOrNewDialog.getActiveOrNewDialogOpened().not()) {
            openChatScreen(dialogs, pinnedDialogs)
        }
    }

    // Chooses where to send the user. If hasLongTimePassedSince reports the last open as old, an
    // existing router-agent dialog is reopened, or a new dialog is started when none exists.
    // Otherwise the last opened dialog is reopened when it is found in either list. In every other
    // case a new dialog is started. Any failure, such as an agent lookup or dialog creation error,
    // is only logged, and the flag stays unsaved, so a later successful refresh tries again.
    private fun openChatScreen(
        dialogs: List<Dialog>,
        pinnedDialogs: List<Dialog>
    ) {
        launch {
            runCatching {
                val lastOpenedDialogInfo = dialogSessionHandler.getLastDialogOpenedAt()
                val lastOpenedDialogId = lastOpenedDialogInfo?.dialogId
                val lastTimeOpenedDialog = findDialogById(dialogs, pinnedDialogs, lastOpenedDialogId)
                val agents = getAgentsUseCase(commercialNetwork)
                val routerAgent = agents.firstOrNull { it.code == AiAgentTypes.Router }
                // Searched only in the main list, not the pinned one. When no router agent exists,
                // routerAgent?.id is null, so this matches the first dialog whose agentId is null.
                val dialogWithRouterAgent = dialogs.firstOrNull { it.agentId == routerAgent?.id }

                val nextRoute = when {
                    hasLongTimePassedSince(lastOpenedDialogInfo?.instantTime) -> {
                        if (dialogWithRouterAgent?.id == null) {
                            createNewDialogRoute()
                        } else {
                            // Открываем существующий диалог с роутер-агентом.
                            createActiveChatRoute(dialogWithRouterAgent)
                        }
                    }
                    lastTimeOpenedDialog != null -> {
                        createActiveChatRoute(lastTimeOpenedDialog)
                    }
                    else -> {
                        createNewDialogRoute()
                    }
                }

                // Saved before routing, and only once a route has actually been built.
                autoOpenActiveOrNewDialog.saveActiveOrNewDialogOpened()
                route(nextRoute)
            }.onFailure {
                Logger.e { "Open Chat Screen Failed: $it" }
            }
        }
    }

    /**
     * Универсальный метод поиска диалога по ID.
     * Ищет в основном списке, и если не нашел - в списке закрепленных.
     */
    private fun findDialogById(
        dialogs: List<Dialog>,
        pinnedDialogs: List<Dialog>,
        dialogId: String?
    ): Dialog? {
        // A null id, for example when no session was recorded, means no dialog is looked up at
        // all.
        if (dialogId == null) return null
        return dialogs.find { it.id == dialogId } ?: pinnedDialogs.find { it.id == dialogId }
    }

    override fun handleIntent(intent: AiDialogsHistoryComponent.Intent) {
        Logger.i { "handle intent: $intent\n" + "current state: ${state.value}" }
        when (intent) {
            is AiDialogsHistoryComponent.Intent.DeleteDialog -> {
                launch {
                    showDeleteDialog(intent, this@DefaultAiDialogsHistoryComponent)
                }
            }
            is AiDialogsHistoryComponent.Intent.TogglePinDialog -> {
                // A null dialog id becomes an empty string. Any failure is shown as the pin-limit
                // error dialog, whatever its cause.
                launch {
                    runCatching {
                        togglePinDialogUseCase(intent.dialogId.orEmpty())
                    }.onFailure { error ->
                        showPinLimitErrorDialog(error)
                    }
                }
            }
            // resetUiState clears updateDialogState along with the error flags, which closes the
            // rename state.
            AiDialogsHistoryComponent.Intent.HideUpdateDialogTitleDialog -> {
                hideDialog()
                resetUiState()
            }

            is AiDialogsHistoryComponent.Intent.ConfirmUpdateDialogTitle -> {
                // A null dialog id ends handling here without any feedback to the user.
                changeDialogTitle(
                    newTitle = intent.newTitle,
                    dialogId = intent.dialogId ?: return
                )
            }

            is AiDialogsHistoryComponent.Intent.ShowUpdateDialogTitleDialog -> {
                // Setting updateDialogState to the chosen dialog id opens the rename state, and
                // all error and loading flags are cleared at the same time.
                launch {
                    updateState {
                        it.copy(
                            isError = false,
                            isScreenLoading = false,
                            screenError = null,
                            updateDialogState = AiDialogsHistoryComponent.UpdateDialogState(
                                intent.dialogId
                            )
                        )
                    }
                }
            }

            // Failures from fetching the next page are caught by runCatching and dropped without
            // logging. The reset also clears any open rename state.
            AiDialogsHistoryComponent.Intent.NextPageLoading -> {
                launch {
                    runCatching {
                        resetUiState(isScreenLoading = true)
                        fetchDialogsHistoryUseCase()
                    }
                }
            }

            is AiDialogsHistoryComponent.Intent.OnChatHistoryClick -> {
                // The click is reported only when the dialog has an id. Dialogs for which
                // isActiveNow holds open as a live chat, and all others open as read-only history.
                intent.dialog.id?.let { analytics.clickOnChat(it) }
                if (intent.dialog.isActiveNow()) {
                    route(AiDialogsHistoryComponent.Route.OpenActiveChat(intent.dialog))
                } else {
                    route(AiDialogsHistoryComponent.Route.OpenChatHistory(intent.dialog))
                }
            }

            AiDialogsHistoryComponent.Intent.ExitFeature -> {
                analytics.clickOnExitFeature()
                route(AiDialogsHistoryComponent.Route.ExitFeature)
            }
            AiDialogsHistoryComponent.Intent.OnBackClicked -> {
                analytics.clickOnBack()
                // Reuses the auto-open decision with the lists currently on screen, ignoring the
                // once-only flag, so Back always leads into a chat rather than leaving the
                // feature.
                openChatScreen(
                    dialogs = state.value.pagingState.items,
                    pinnedDialogs = state.value.pinnedDialogs
                )
            }

            AiDialogsHistoryComponent.Intent.CreateNewDialog -> {
                analytics.clickOnStartNewDialog()
                // Launched because building the route may create a dialog on the server, which is
                // a suspending call.
                launch {
                    route(createNewDialogRoute())
                }
            }

            // Same path as every resume: the state goes back to loading, and refresh errors are
            // caught and dropped.
            AiDialogsHistoryComponent.Intent.OnRetryClick -> {
                launch {
                    runCatching {
                        resetUiState(isScreenLoading = true)
                        refreshDialogsHistoryUseCase()
                    }
                }
            }
        }
    }

    // On failure, logs an analytics event and shows a long error snackbar. Only a successful
    // removal also drops the stored session for the dialog. Screen state is not changed directly
    // here.
    internal fun deleteDialog(dialogId: String) {
        launch {
            val result = runCatching {
                removeDialogUseCase(dialogId)
            }

            result.onFailure {
                analytics.deleteDialogError(dialogId)
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.remove_dialog_error_title),
                        description = getString(Res.string.remove_dialog_error_subtitle)
                    ),
                    SnackbarDuration.Long
                )
            }

            if (result.isSuccess) {
                dialogSessionHandler.removeSession(dialogId)
            }
        }
    }

    // Trimming happens before the launch; a title that is empty after trimming is still passed on.
    private fun changeDialogTitle(newTitle: String, dialogId: String) {
        val title = newTitle.trim()
        launch {
            changeDialogTitle(title, this@DefaultAiDialogsHistoryComponent, dialogId)
        }
    }

    // A non-blank initialQuestion is used once and then cleared, so only the first route built
    // carries it; a blank value is neither used nor cleared. Otherwise a dialog is created with
    // the router agent, or StartNewDialog(null) is returned when that agent or its id is missing.
    // Errors from dialog creation propagate to the caller.
    private suspend fun createNewDialogRoute(): AiDialogsHistoryComponent.Route {
        val question = initialQuestion
        if (!question.isNullOrBlank()) {
            initialQuestion = null
            return AiDialogsHistoryComponent.Route.StartNewDialogWithQuestion(question)
        } else {
            val routerAgent = getAgentsUseCase(commercialNetwork).firstOrNull {
                it.code == AiAgentTypes.Router
            }

            val agentId = routerAgent?.id
            return if (routerAgent == null || agentId == null) {
                AiDialogsHistoryComponent.Route.StartNewDialog(null)
            } else {
                val dialog = createDialogUseCase(agentId)
                AiDialogsHistoryComponent.Route.StartNewDialog(dialog)
            }
        }
    }

    // Uses initialQuestion under the same single-use rule as createNewDialogRoute, but never
    // creates anything, so it does not suspend.
    private fun createActiveChatRoute(
        dialog: Dialog
    ): AiDialogsHistoryComponent.Route {
        val question = initialQuestion
        return if (!question.isNullOrBlank()) {
            initialQuestion = null
            AiDialogsHistoryComponent.Route.OpenActiveChatWithQuestion(dialog, question)
        } else {
            AiDialogsHistoryComponent.Route.OpenActiveChat(dialog)
        }
    }

    // The title is the server's detail text when one can be pulled out of the message, and
    // otherwise the raw message, which may be null. Both the dismiss action and the single button
    // just hide the dialog.
    private suspend fun showPinLimitErrorDialog(error: Throwable) {
        val parsedMessage = extractDetailFromJson(error.message) ?: error.message

        showDialog(
            BaseScreenComponent.DialogConfig.Error(
                title = parsedMessage,
                description = getString(Res.string.pin_dialog_limit_description),
                onDismissRequest = ::hideDialog,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = getString(Res.string.pin_dialog_limit_confirm_button),
                        onClick = ::hideDialog
                    )
                )
            )
        )
    }

    // Plain text scan rather than JSON parsing. For {"detail":"Limit reached"}, the key is found
    // at index 1, the value starts at 11, and the next quote is at 24, which yields "Limit
    // reached". An empty value, a space after the colon, or a missing key gives null, and an
    // escaped quote inside the value cuts the text short.
    private fun extractDetailFromJson(json: String?): String? {
        if (json == null) return null
        val key = "\"detail\":\""
        val startIndex = json.indexOf(key)
        if (startIndex == -1) return null
        val valueStartIndex = startIndex + key.length
        val endIndex = json.indexOf('"', valueStartIndex)
        return if (endIndex > valueStartIndex) {
            json.substring(valueStartIndex, endIndex)
        } else {
            null
        }
    }

    // Clears the error flags and the rename state but keeps the paging items and pinned dialogs;
    // loading is off unless the caller asks for it.
    internal fun resetUiState(isScreenLoading: Boolean = false) {
        updateState {
            it.copy(
                isError = false,
                isScreenLoading = isScreenLoading,
                screenError = null,
                updateDialogState = null,
            )
        }
    }
}
