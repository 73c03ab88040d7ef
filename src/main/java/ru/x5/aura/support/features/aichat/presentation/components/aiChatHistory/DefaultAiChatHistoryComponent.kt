/*
 * Drives the AI chat history screen. On Init it refreshes history through the interactor, then
 * collects the interactor's paging stream and maps Append and Refresh events into State. Refresh
 * load states switch the screen between loading, error and a filled list. Construction caches the
 * dialog parameters in the interactor before any intent arrives, and attaches telemetry and
 * lifecycle analytics. Link intents resolve to a deeplink, a web view route or a PDF download,
 * which routes to a viewer on success or posts an error snackbar on failure; the remaining intents
 * toggle the full-text overlay or route back or out of the feature.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory

import androidx.compose.runtime.toMutableStateList
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.dialog_status_details
import talvonia.aichat.presentation.generated.resources.load_pdf_file_error_description
import talvonia.aichat.presentation.generated.resources.load_pdf_file_error_title
import talvonia.aichat.presentation.generated.resources.ok
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.usecase.DownloadPdfUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.RefreshMessagesHistoryInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.ResolvePdfTargetPageUseCase
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.OpenLinkAction
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.resolveOpenLinkRoute
import ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory.AiChatHistoryComponent.Intent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory.AiChatHistoryComponent.Route
import ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory.AiChatHistoryComponent.State
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatCommonMetrics
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatScreens
import ru.x5.aura.support.features.aichat.presentation.mapper.toDomain
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage
import ru.x5.aura.support.features.aichat.presentation.ui.UiText
import ru.x5.aura.support.features.aichat.presentation.utils.formatMonthToGenitive
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkNavigation
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Starts with isLoading set to true, so the screen shows loading until the first Append, a Refresh
 * Success or an error replaces it.
 */
class DefaultAiChatHistoryComponent(
    componentContext: ComponentContext,
    val dialogParams: DialogDetailsParam,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, UiEffect, Route>(
    componentContext,
    initialState = State(isLoading = true),
    onRoute
), AiChatHistoryComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Passes the runtime class of this component, so the recorded trace is keyed by the
        // concrete component type.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * The Koin parameter scopes every metric sent from this component to the ChatHistory screen.
     */
    internal val analytics: AiChatCommonMetrics by inject { parametersOf(AiChatScreens.ChatHistory) }

    private val refreshMessagesHistoryInteractor: RefreshMessagesHistoryInteractor by inject()

    private val deeplinkNavigation: DeeplinkNavigation by inject()

    private val downloadPdfUseCase: DownloadPdfUseCase by inject()

    private val resolvePdfTargetPage: ResolvePdfTargetPageUseCase by inject()

    init {
        setupLifecycleAnalyticEvents(
            events = analytics,
        )
        // Runs during construction, so the interactor already holds this dialog when handleInit
        // later calls refresh and observeMessages.
        cacheDialogDetails()
    }

    override fun handleIntent(intent: Intent) {
        // Logs each intent together with the state it is applied to, which helps trace overlay and
        // loading transitions.
        Logger.i { "handle intent: $intent\ncurrent state: ${state.value}" }
        when (intent) {
            Intent.Init -> handleInit()
            is Intent.ShowFullMessage -> {
                if (intent.fullText != null) {
                    showFullText(intent.fullText)
                } else {
                    // A ShowFullMessage without text clears the overlay, the same result as
                    // HideFullText.
                    updateState { it.copy(fullTextMessage = null) }
                }
            }

            Intent.ExitFeature -> {
                analytics.clickOnExitFeature()
                exitFeature()
            }

            Intent.GoBack -> {
                analytics.clickOnBack()
                goBack()
            }

            Intent.HideFullText -> hideFullText()

            is Intent.OpenLink -> {
                // Only the WebView branch routes with the original url; the Deeplink and Pdf
                // branches use the values carried by the resolved action.
                when (val action = resolveOpenLinkRoute(intent.url, intent.parsedEntities)) {
                    is OpenLinkAction.Deeplink ->
                        deeplinkNavigation.navigateToDeeplink(DeeplinkRequest(action.deeplink))

                    is OpenLinkAction.WebView ->
                        route(Route.OpenLink(intent.url))

                    is OpenLinkAction.Pdf ->
                        downloadPdfAndOpen(action.url, action.fileName)
                }
            }

            is Intent.ShowFullText -> intent.fullText?.let { showFullText(it) }

            Intent.NextPageLoading -> launch {
                // Failures while loading the next page are ignored
                runCatching {
                    // Only asks the interactor for more messages; the new page reaches State
                    // through the observeMessages collection started in handleInit, as an Append
                    // event.
                    fetchMessagesHistory()
                }
            }

            is Intent.OpenPdf -> downloadPdfAndOpen(intent.url, intent.fileName, intent.targetPage)
        }
    }

    private fun hideFullText() {
        updateState { it.copy(fullTextMessage = null) }
    }

    private fun showFullText(fullText: FullTextMessage) {
        updateState { it.copy(fullTextMessage = fullText) }
    }

    private fun exitFeature() {
        route(Route.ExitFeature)
    }

    private fun goBack() {
        route(Route.GoBack)
    }

    internal fun showErrorState() {
        // Builds a fresh State rather than copying, so loaded items, the expiration phrase and any
        // open full-text overlay are all dropped.
        updateState { State(isLoading = false, isError = true) }
    }

    private fun cacheDialogDetails() {
        refreshMessagesHistoryInteractor.cacheDialog(dialogParams.toDomain())
    }

    private suspend fun refreshMessagesHistory() {
        refreshMessagesHistoryInteractor.refresh()
    }

    private suspend fun fetchMessagesHistory() {
        refreshMessagesHistoryInteractor.getMessages()
    }

    /**
     * Returns null for a null or empty string, so no expiration line is shown. Otherwise the
     * string is parsed as a kotlinx LocalDateTime, and the phrase arguments are the day of month,
     * the month from formatMonthToGenitive, and a zero-padded time: hour 9 and minute 5 become
     * "09:05". An unparsable string throws; when called from handleInit, that ends in the
     * onFailure branch and the error state.
     */
    internal fun String?.toDialogExpirationPhrase(): UiText.Res? {
        if (isNullOrEmpty()) return null
        val dialogExpirationDateTime = toLocalDateTime()
        val time = dialogExpirationDateTime.time
        val date = dialogExpirationDateTime.date
        return UiText.Res(
            res = Res.string.dialog_status_details,
            args = listOf(
                date.dayOfMonth,
                date.formatMonthToGenitive(),
                "${time.hour.toString().padStart(2, '0')}:${
                    time.minute.toString().padStart(2, '0')
                }"
            )
        )
    }

    private fun handleInit() {
        launch {
            // Clears a previous error so a repeated Init shows loading instead of the old error
            // screen.
            updateState { it.copy(isLoading = true, isError = false) }

            runCatching {
                // Refresh runs before observing, and an exception from it skips the collection and
                // goes to onFailure.
                refreshMessagesHistory()

                // collect suspends for as long as the stream stays open, so onFailure runs only
                // when refresh, the stream or the state mapping throws.
                refreshMessagesHistoryInteractor.observeMessages().collect { pageProduct: PagingState<Message> ->
                    val event = pageProduct.event
                    // Append replaces items with the complete list held in the paging state, not
                    // just the new page, and leaves isError unchanged.
                    if (event is PagingEvent.Append) {
                        val dialogs = pageProduct.items.toMutableStateList()
                        updateState {
                            it.copy(
                                dialogExpirationDetails = dialogParams.expiredAt.toDialogExpirationPhrase(),
                                items = PagingUiState(event, dialogs),
                                isLoading = false,
                            )
                        }

                    } else if (event is PagingEvent.Refresh) {
                        // Only Refresh events carry load states handled here; an Error in a
                        // Refresh sends the error metric and shows the error screen, while other
                        // event types are ignored.
                        when (val loadState: PagingLoadState = event.loadState) {
                            is PagingLoadState.Error -> {
                                analytics.errorLoadChat()
                                showErrorState()
                            }

                            PagingLoadState.Loading -> {
                                updateState { it.copy(isLoading = true, isError = false) }
                            }

                            is PagingLoadState.Success -> {
                                // On Success the expiration phrase is recomputed from the same
                                // dialog parameters alongside the new list.
                                val dialogs = pageProduct.items.toMutableStateList()
                                updateState {
                                    it.copy(
                                        dialogExpirationDetails = dialogParams.expiredAt.toDialogExpirationPhrase(),
                                        items = PagingUiState(event, dialogs),
                                        isLoading = false,
                                        isError = false,
                                    )
                                }
                            }
                        }
                    }
                }
            }.onFailure {
                // Rethrows cancellation so that stopping the coroutine with the component does not
                // show an error screen or send an error metric.
                if (it is CancellationException) throw it
                // Logs the failure message, sends the chat load error metric, then switches the
                // screen to the error state.
                Logger.e { "GetOrCreateDialog: Failure ${it.message}" }
                analytics.errorLoadChat()
                showErrorState()
            }
        }
    }

    private fun downloadPdfAndOpen(url: String, filename: String, targetPage: Int? = null) {
        launch {
            // The target page is resolved before the download starts, and the result is passed
            // unchanged to the viewer route.
            val resolvedTargetPage = resolvePdfTargetPage(targetPage)
            try {
                // A null result from the use case becomes an empty string, so the viewer route is
                // still taken with that value.
                val file = downloadPdfUseCase(url).orEmpty()
                route(Route.PdfViewer(file, filename, resolvedTargetPage))
            } catch (e: Exception) {
                // Any exception from the download or the route posts an error snackbar whose
                // single OK action has an empty handler; no state is changed.
                postMessage(
                    SnackbarMessage(
                        title = getString(Res.string.load_pdf_file_error_title),
                        message = getString(Res.string.load_pdf_file_error_description),
                        actions = AuraMessageVisualsActions(
                            listOf(getString(Res.string.ok) to {}),
                        ),
                        type = AuraMessageType.Error,
                    )
                )
            }
        }
    }
}
