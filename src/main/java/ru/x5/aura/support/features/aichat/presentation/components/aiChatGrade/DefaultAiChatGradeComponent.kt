/*
 * Runs a multi-step rating flow for the AI chat as an MVI screen component. Intents arrive in
 * handleIntent and go to private handlers, each of which replaces the screen state with Initial,
 * InfoStep, ConfirmCancel, SendingInProgress or Thanks. Most handlers act only while the current
 * state has the expected subtype, so intents that arrive in any other state are silently ignored.
 * Category tags load asynchronously under loadTagsJob, and their result is merged back only if the
 * screen is still in InfoStep. Sending, cancelling and tag loading go through the injected
 * interactor, and user actions are reported to analytics.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.aura.support.features.aichat.domain.GradeInteractor
import ru.x5.aura.support.features.aichat.presentation.components.common.DLEState
import ru.x5.aura.support.features.aichat.presentation.components.common.GradeState
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatCommonMetrics
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatScreens
import ru.x5.aura.support.features.aichat.presentation.mapper.toDomainModel
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class DefaultAiChatGradeComponent(
    componentContext: ComponentContext,
    onRoute: (AiChatGradeComponent.Route) -> Unit,
) : AiChatGradeComponent,
    DefaultScreenMviComponent<AiChatGradeComponent.Intent, AiChatGradeComponent.State, UiEffect, AiChatGradeComponent.Route>(
        componentContext = componentContext,
        initialState = AiChatGradeComponent.State.Initial,
        onRoute = onRoute,
    ) {

    private val screenTelemetry : ScreenLifecycleTelemetryTraceRecorder by inject()

    private val interactor: GradeInteractor by inject()
    /**
     * The metrics instance is resolved with the ChatGrade screen as its parameter, so every event
     * from this component is attributed to that screen.
     */
    private val analytics: AiChatCommonMetrics by inject { parametersOf(AiChatScreens.ChatGrade) }

    /**
     * Holds the latest category load; each new load cancels the previous one first, so at most one
     * load from this component runs and an older response cannot overwrite newer state.
     */
    private var loadTagsJob: Job? = null

    /**
     * Null means the user has no non-blank comment; the null check lets commentTextChanged
     * analytics fire only when the comment goes from empty to non-empty.
     */
    private var commentText: String? = null

    /**
     * Binds screen telemetry and analytics lifecycle events to this component's lifecycle at
     * construction.
     */
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        setupLifecycleAnalyticEvents(analytics)
    }
    override fun handleIntent(intent: AiChatGradeComponent.Intent) {
        when (intent) {
            AiChatGradeComponent.Intent.Init -> {
                handleInit()
            }
            AiChatGradeComponent.Intent.TryCancelGradeProcess -> {
                handleCancel()
            }

            AiChatGradeComponent.Intent.NextStep -> {
                handleNextStep()
            }

            is AiChatGradeComponent.Intent.UpdateDataGrade ->
                handleUpdateData(intent)

            is AiChatGradeComponent.Intent.UpdateDataCategory ->
                handleUpdateCategory(intent)

            is AiChatGradeComponent.Intent.ExitGradeProcess -> {
                launch {
                    // On a cancelling exit the state is reset to Initial before the cancel
                    // request; a failed request is only logged, and the Back route still follows.
                    if (intent.exitWithCancel) {
                        updateState {
                            AiChatGradeComponent.State.Initial
                        }

                        interactor.sendCancelGrade()
                            .onFailure {
                                Logger.e("Error in send cancel grade $it")
                            }
                        route(AiChatGradeComponent.Route.Back)
                    } else {
                        route(AiChatGradeComponent.Route.Back)
                    }
                }
            }
            AiChatGradeComponent.Intent.RestoreGradeProcess -> {
               handleRestoreGrade()
            }

            is AiChatGradeComponent.Intent.SendData -> {
                handleSend()
            }
            AiChatGradeComponent.Intent.Thanks -> {
                handleThanks()
            }

            is AiChatGradeComponent.Intent.FocusChanged -> {
                handleFocusChanged(intent)
            }

            is AiChatGradeComponent.Intent.CommentTextChanged -> {
                handleTextChanged(intent)
            }

            AiChatGradeComponent.Intent.ReloadCategories -> {
                reloadCategories(intent)
            }
        }
    }

    private fun handleTextChanged(intent: AiChatGradeComponent.Intent.CommentTextChanged) {
        // Whitespace-only input trims to empty and is treated as no comment.
        val newText = intent.text.trim().toString()

        if (newText.isEmpty()) {
            commentText = null
        } else {
            // Example: typing "a" into an empty field fires the event once, extending it to "ab"
            // does not, and clearing the field then typing again fires it again.
            if (commentText == null) analytics.commentTextChanged()
            commentText = newText
        }

        // The state stores "" for a missing comment; outside InfoStep the state is left alone, but
        // commentText above has already been updated.
        updateConcreteState<AiChatGradeComponent.State.InfoStep> {
            it.copy(gradeState = it.gradeState.copy(comment = commentText ?: ""))
        }
    }

    private fun handleFocusChanged(intent: AiChatGradeComponent.Intent.FocusChanged) {
        analytics.commentsFocusChanged(intent.hasFocus)
    }

    /**
     * Unconditionally starts a fresh InfoStep with a default GradeState, discarding whatever state
     * was current.
     */
    private fun handleInit() {
        updateState {
            AiChatGradeComponent.State.InfoStep(
                gradeState = GradeState()
            )
        }
    }

    private fun handleCancel() {
        // Only valid from InfoStep; the gradeState and step are copied into ConfirmCancel so that
        // RestoreGradeProcess can return the user to the same place.
        executeOnConcreteState<AiChatGradeComponent.State.InfoStep> { infoStep ->
            analytics.clickOnCancel()
            updateState {
                AiChatGradeComponent.State.ConfirmCancel(
                    gradeState = infoStep.gradeState,
                    step = infoStep.step,
                )
            }
        }
    }

    private fun handleThanks() {
        updateState {
            AiChatGradeComponent.State.Thanks
        }
    }

    private fun handleSend() {
        executeOnConcreteState<AiChatGradeComponent.State.InfoStep> {
            // A null domain model is treated as invalid input; in every branch the flow ends in
            // Thanks, so the user sees the thank-you screen even when sending fails or the data
            // cannot be converted.
            it.gradeState.toDomainModel()?.let { generalGrade ->
                analytics.clickOnSend()

                launch {
                    // SendingInProgress replaces InfoStep, so further InfoStep-only intents are
                    // ignored until Thanks arrives.
                    updateState {
                        AiChatGradeComponent.State.SendingInProgress
                    }

                    interactor.sendGeneralGrade(generalGrade)
                        .onFailure {
                            Logger.e("Error in sendGeneralGrade. $it")

                            // Thanks is posted as an intent instead of being set directly, so it
                            // passes through handleIntent like any user action.
                            postIntent(AiChatGradeComponent.Intent.Thanks)
                        }
                        .onSuccess {
                            postIntent(AiChatGradeComponent.Intent.Thanks)
                        }
                }
            } ?: run {
                Logger.e("Error in sendGeneralGrade. wrong data")

                postIntent(AiChatGradeComponent.Intent.Thanks)
            }
        }
    }

    private fun handleRestoreGrade() {
        executeOnConcreteState<AiChatGradeComponent.State.ConfirmCancel> { confirmCancel ->

            if (confirmCancel.step == Step.Categories && confirmCancel.gradeState.category is DLEState.Loading) {
                updateState {
                    AiChatGradeComponent.State.InfoStep(
                        gradeState = confirmCancel.gradeState,
                        step = confirmCancel.step,
                    )
                }

                // Cancels any load still running before starting a new one.
                loadTagsJob?.cancel()

                loadTagsJob = launch {
                    loadCategories()
                }

            } else {
                updateState {
                    AiChatGradeComponent.State.InfoStep(
                        gradeState = confirmCancel.gradeState,
                        step = confirmCancel.step,
                    )
                }
            }
        }
    }

    private fun handleUpdateCategory(intent: AiChatGradeComponent.Intent.UpdateDataCategory) {
        updateConcreteState<AiChatGradeComponent.State.InfoStep> {
            // The title is looked up in the state before the selection changes; an unknown id is
            // reported as an empty title.
            analytics.clickOnTag(it.gradeState.getCategoryTitle(intent.category).orEmpty(), intent.selected)
            AiChatGradeComponent.State.InfoStep(
                gradeState = it.gradeState.updateCategorySelection(
                    categoryId = intent.category,
                    selected = intent.selected,
                ),
                step = it.step,
            )
        }
    }

    private fun handleUpdateData(intent: AiChatGradeComponent.Intent.UpdateDataGrade) {
        updateConcreteState<AiChatGradeComponent.State.InfoStep> {
            analytics.clickOnRating(intent.newRating)
            AiChatGradeComponent.State.InfoStep(
                gradeState = it.gradeState.updateRating(intent.newRating),
                step = it.step,
            )
        }
    }

    private fun reloadCategories(intent: AiChatGradeComponent.Intent) {
        // Reload works only from InfoStep; it forces the Categories step and marks categories as
        // loading before restarting the request.
        executeOnConcreteState<AiChatGradeComponent.State.InfoStep> { infoStep ->

             updateState {
                 AiChatGradeComponent.State.InfoStep(
                     gradeState = infoStep.gradeState.updateCategoryLoading(),
                     step = Step.Categories,
                 )
            }

            loadTagsJob?.cancel()

            loadTagsJob = launch {
                loadCategories()
            }
        }
    }

    private fun handleNextStep() {
        executeOnConcreteState<AiChatGradeComponent.State.InfoStep> { infoStep ->
            val nextStep = infoStep.step.nextStep(infoStep.gradeState.isMaxRating)
            when (nextStep) {
                // Entering Categories marks the tags as loading before the request, so the screen
                // shows progress rather than stale or empty tags.
                Step.Categories -> {
                    updateState {
                        AiChatGradeComponent.State.InfoStep(
                            gradeState = infoStep.gradeState.updateCategoryLoading(),
                            step = Step.Categories,
                        )
                    }

                    loadTagsJob?.cancel()

                    loadTagsJob = launch {
                        loadCategories()
                    }
                }

                else -> {
                    updateState {
                        AiChatGradeComponent.State.InfoStep(
                            gradeState = infoStep.gradeState,
                            step = nextStep,
                        )
                    }
                }
            }
        }
    }

    /**
     * Both outcomes are applied only if the screen is still in InfoStep when the response arrives,
     * otherwise they are discarded; either way the step is pinned to Categories.
     */
    private suspend fun loadCategories() {
        interactor.loadGeneralGradeTags()
            .onFailure {
                Logger.e("error in getGeneralTagsUseCase $it")
                executeOnConcreteState<AiChatGradeComponent.State.InfoStep> { infoStep ->
                    updateState {
                        AiChatGradeComponent.State.InfoStep(
                            gradeState = infoStep.gradeState.categoriesError(),
                            step = Step.Categories,
                        )
                    }
                }
            }
            .onSuccess { category ->
                executeOnConcreteState<AiChatGradeComponent.State.InfoStep> { infoStep ->
                    updateState {
                        AiChatGradeComponent.State.InfoStep(
                            gradeState = infoStep.gradeState.loadCategories(category),
                            step = Step.Categories,
                        )
                    }
                }
            }
    }

    /**
     * Runs the action with the current state cast to T, and does nothing when the state has
     * another type.
     */
    private inline fun <reified T : UiState> executeOnConcreteState(action: (T) -> Unit) {
        (state.value as? T)?.let { action(it) }
    }

    /**
     * Like executeOnConcreteState, but the new state comes from the action; the action receives
     * the state read before updateState is called, and it is crossinline because it runs inside
     * updateState's lambda.
     */
    private inline fun <reified T : UiState> updateConcreteState(
        crossinline action: (T) -> AiChatGradeComponent.State
    ) {
        (state.value as? T)?.let { concreteState ->
            updateState {
                action(concreteState)
            }
        }
    }
}
