/*
 * Drives a screen where the user grades an AI chat message by choosing category tags and writing a
 * comment, then sends the grade or cancels. Each intent reaches handleIntent and goes to a handler
 * that replaces the grade in the state through copy, reports analytics and may route back. Init
 * and ReloadCategories both load the agent's tags, moving the grade to loading and then to loaded
 * or error. Sending maps the grade to a domain model and routes back once the request returns,
 * whatever its result. Cancelling asks for confirmation only when the grade already holds data.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiMessageGrade

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.message_rating_confirm_cancel_no
import talvonia.aichat.presentation.generated.resources.message_rating_confirm_cancel_title
import talvonia.aichat.presentation.generated.resources.message_rating_confirm_cancel_yes

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.x5.aura.support.features.aichat.domain.GradeInteractor
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatCommonMetrics
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatScreens
import ru.x5.aura.support.features.aichat.presentation.mapper.toDomainModel
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.navigation.aichat.MessageGradeParams
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * The initial state carries only the message id from the params; categories arrive later through
 * Init.
 */
internal class DefaultAiMessageGradeComponent(
    componentContext: ComponentContext,
    val messageGradeParams: MessageGradeParams,
    onRoute: (AiMessageGradeComponent.Route) -> Unit,

    ) : DefaultScreenMviComponent<AiMessageGradeComponent.Intent, AiMessageGradeComponent.State, UiEffect, AiMessageGradeComponent.Route>(
    componentContext = componentContext,
    initialState = AiMessageGradeComponent.State(messageId = messageGradeParams.messageId),
    onRoute = onRoute,
),
    AiMessageGradeComponent,
    KoinComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val interactor: GradeInteractor by inject()

    // Last non-empty trimmed comment; used to report only the first comment edit
    private var commentText: String? = null

    /**
     * The analytics instance is built with the MessageGrade screen as a parameter, so every event
     * sent from here belongs to this screen.
     */
    private val analytics: AiChatCommonMetrics by inject(
        parameters = { parametersOf(AiChatScreens.MessageGrade) }
    )

    /**
     * Runs at construction, so screen telemetry and lifecycle analytics cover the component's
     * whole lifecycle.
     */
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        setupLifecycleAnalyticEvents(analytics)

    }

    override fun handleIntent(intent: AiMessageGradeComponent.Intent) {
        Logger.i { "handle intent: $intent\ncurrent state: ${state.value}" }

        when (intent) {

            AiMessageGradeComponent.Intent.Init -> handleInit()

            // Reload repeats the full Init path, including the agentId check, so a retry after a
            // load error behaves exactly like the first load.
            AiMessageGradeComponent.Intent.ReloadCategories -> handleInit()

            is AiMessageGradeComponent.Intent.UpdateDataCategory -> handleCategorySelect(intent)

            is AiMessageGradeComponent.Intent.SendData -> handleSend(intent)

            is AiMessageGradeComponent.Intent.Cancel -> handleCancel(intent)

            is AiMessageGradeComponent.Intent.FocusChanged -> handleFocusChanged(intent)

            is AiMessageGradeComponent.Intent.CommentTextChanged -> handleTextChanged(intent)
        }
    }

    private fun handleTextChanged(intent: AiMessageGradeComponent.Intent.CommentTextChanged) {
        // The comment is trimmed before it is stored, so "  ok " becomes "ok" and a
        // whitespace-only text becomes empty.
        val comment = intent.text.trim().toString()
        // An empty comment resets the tracker, so the next non-empty edit is reported again as a
        // fresh comment.
        if (comment.isEmpty()) {
            commentText = null
        } else {
            // Analytics fire only on the change from no comment to some comment, not on every
            // keystroke.
            if (commentText == null) {
                analytics.commentTextChanged()
            }
            commentText = comment
        }

        updateState { state ->
            state.copy(grade = state.grade.updateComment(comment))
        }
    }

    private fun handleFocusChanged(intent: AiMessageGradeComponent.Intent.FocusChanged) {
        analytics.commentsFocusChanged(intent.hasFocus)
    }

    private fun goBack() {
        route(AiMessageGradeComponent.Route.Back)
    }

    private fun handleCancel(intent: AiMessageGradeComponent.Intent.Cancel) {
        // The comment from the intent is applied to a local copy only, to decide whether a dialog
        // is needed; the state itself is not changed here.
        val grade = state.value.grade.updateComment(intent.comment)
        analytics.clickOnCancel()
        if (grade.dataIsNotEmpty()) {
            // A coroutine is needed because getString is a suspend function.
            launch {
                val dialog = Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.message_rating_confirm_cancel_title),
                        message = "",
                        positiveButtonText = getString(Res.string.message_rating_confirm_cancel_yes),
                        negativeButtonText = getString(Res.string.message_rating_confirm_cancel_no),
                    ),
                    onNegativeButtonClicked = {},
                    onPositiveButtonClicked = {
                        goBack()
                    },
                    onDismiss = {}
                )
                // The negative button and dismissal do nothing, so the user stays on the screen
                // with their input intact.
                showDialog(dialog)
            }
        } else {
            // With no tags and no comment there is nothing to lose, so the screen closes without
            // asking.
            goBack()
        }

    }

    private fun handleSend(intent: AiMessageGradeComponent.Intent.SendData) {
        // This snapshot, not the lambda parameter, is what the loading update below copies from.
        val state = state.value
        analytics.clickOnSend()
        val data = state.grade.updateComment(intent.comment).toDomainModel(state.messageId)
        // A null domain model means nothing is sent; the error is only logged and the screen stays
        // open.
        if (data != null) {
            launch {
                updateState { state.copy(grade = state.grade.updateCategoryLoading()) }

                val result = interactor.sendMessageGrade(data)

                // On success the interactor is told a grade was given; a failure is only logged
                // and is not shown to the user.
                result.exceptionOrNull().also {
                    if (it == null) {
                        interactor.onGradeIsGiven()
                    } else {
                        Logger.e { "Error in  send message grade. $it" }
                    }
                }

                // Leaves the screen after the request returns, in both the success and the failure
                // case.
                goBack()
            }
        } else {
            Logger.e("to domain model is null")
        }
    }

    private fun handleCategorySelect(intent: AiMessageGradeComponent.Intent.UpdateDataCategory) {
        updateState { state ->
            analytics.clickOnTag(state.grade.getCategoryTitle(intent.category)?:"", intent.selected)
            state.copy(
                grade = state.grade.updateCategorySelection(
                    intent.category,
                    intent.selected
                )
            )
        }
    }

    private fun handleInit() {
        val agentId = messageGradeParams.agentId
        // Tags can only be loaded for an agent, so without an agentId the screen closes at once.
        if (agentId == null) {
            goBack()
            return
        }
        launch {
            // The grade switches to loading before the request, so the UI can show progress.
            updateState { prevState -> prevState.copy(grade = prevState.grade.updateCategoryLoading()) }

            interactor.loadMessageGradeTags(agentId).let { result ->
                result.onSuccess { tags ->
                    updateState { prevState -> prevState.copy(grade = prevState.grade.loadCategories(tags)) }
                }

                result.onFailure {
                    Logger.e { "error: $it" }
                    // The error state lets the UI offer ReloadCategories.
                    updateState { prevState -> prevState.copy(grade = prevState.grade.categoriesError()) }
                }
            }
        }
    }
}
