/*
 * Renders one survey question screen from the component's state and sends every user action back
 * as an Intent through postIntent. Content reads uiState and fans it out: loadState chooses
 * between a centered loader, an error panel with retry, and the loaded question. The navigation
 * footer appears only for a loaded question, and two boolean flags show the exit and submit-error
 * dialogs on top. IcqQuestionLoaded stacks task info with progress, the required hint, the title,
 * the subtitle and the question body in one scrolling column. IcqQuestionFooter derives button
 * enablement and labels from the navigation flags. The only state held here is remembered
 * callbacks and the scroll state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.halo_retry_button_label
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_back
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_instruction_multiple
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_instruction_single
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_instruction_text
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_load_error
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_next
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_required_hint
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_submit

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.markup.html.MarkupContent
import ru.x5.dalnetra.aura.common.markup.html.MarkupStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.QuestionBodyRenderer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.QuestionInputEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.IcqSurveyHeaderProgress
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.IcqTopBar
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestion
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionInstruction
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionSubtitle
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurveyStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.subtitle
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * Главный composable экрана одного вопроса опроса.
 *
 * Шапка — [IcqTopBar], тело загруженного вопроса — [IcqQuestionLoaded], футер навигации —
 * `bottomBar` ([IcqQuestionFooter]); поверх — диалоги выхода и ошибки отправки.
 */
@Composable
fun IcqQuestionComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Names the receiver explicitly for the lambdas below and serves as the key of every remember,
    // so callbacks are rebuilt only when the component instance itself changes.
    val component = this
    BaseScreenComponentContent(component = component) {
        // State is read once here, so the footer, the body and both dialogs all work from the same
        // snapshot within one composition pass.
        val state = uiState.value
        // question can be null even when loading has succeeded; the footer and the body both check
        // it, so in that case the screen shows an empty box with no footer.
        val question = state.question
        // The Scaffold is the base layer; the dialogs further down are composed after it and
        // therefore sit above it.
        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .testTag("IcqQuestionContent_Screen"),
            // Единый фон surface для всех секций Scaffold.
            containerColor = HaloTheme.colors.surface,
            topBar = {
                IcqTopBar(onBackClick = remember(component) { { component.postIntent(IcqQuestionComponent.Intent.ExitClicked) } })
            },
            snackbarHost = { snackbar() },
            // Футер навигации показывается только для загруженного вопроса.
            bottomBar = {
                if (question != null && state.loadState is DataState.Success) {
                    // isBusy merges two flags, so navigation and submission both lock the footer;
                    // for example, isNavigating=false with isSubmitting=true still gives
                    // isBusy=true.
                    IcqQuestionFooter(
                        canGoBack = state.canGoBack,
                        isBusy = state.isNavigating || state.isSubmitting,
                        canAdvance = state.canAdvance,
                        isLastQuestion = state.isLastQuestion,
                        onBack = remember(component) { { component.postIntent(IcqQuestionComponent.Intent.BackClicked) } },
                        onNext = remember(component) { { component.postIntent(IcqQuestionComponent.Intent.NextClicked) } },
                    )
                }
            },
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // Loading and Error are matched explicitly and every other loadState goes to the
                // else branch, while the footer above requires Success exactly; the body and the
                // footer therefore use different conditions.
                when (val loadState = state.loadState) {
                    is DataState.Loading -> HaloLoader(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .testTag("IcqQuestionContent_Loader"),
                    )

                    is DataState.Error -> IcqQuestionErrorState(
                        onRetry = { component.postIntent(IcqQuestionComponent.Intent.Retry) },
                    )

                    else -> if (question != null) {
                        // remember, чтобы ссылка на колбэк оставалась стабильной между рекомпозициями.
                        val onEvent = remember(component) {
                            { event: QuestionInputEvent -> component.postIntent(IcqQuestionComponent.Intent.Input(event)) }
                        }
                        // Receives only the fields it renders, not the whole state, so this body
                        // depends only on those fields.
                        IcqQuestionLoaded(
                            question = question,
                            taskInfoState = state.taskInfoState,
                            surveyStatus = state.surveyStatus,
                            surveyProgress = state.surveyProgress,
                            onEvent = onEvent,
                        )
                    }
                }
            }
        }

        // Composed outside the Scaffold, so the dialog appears whatever loadState is; if both
        // dialog flags are true at once, both dialogs are composed.
        if (state.isExitDialogVisible) {
            // remember по component — стабильные ссылки на колбэки диалога.
            val onConfirm = remember(component) {
                { component.postIntent(IcqQuestionComponent.Intent.ExitConfirmed) }
            }
            // This lambda is the only dismiss callback passed to the dialog, so every dismissal it
            // reports reaches the component tagged as CLOSE_BUTTON.
            val onDismiss = remember(component) {
                {
                    // The dismiss source travels inside the intent, so the component can tell this
                    // path apart from other IcqDismissSource values.
                    component.postIntent(
                        IcqQuestionComponent.Intent.ExitDialogDismissed(IcqDismissSource.CLOSE_BUTTON),
                    )
                }
            }
            // Confirm only posts ExitConfirmed; leaving the screen and hiding the dialog are
            // decided by the component through state.
            IcqSurveyExitDialog(onConfirm = onConfirm, onDismiss = onDismiss)
        }

        // Hiding this dialog also goes through state: retry and dismiss post separate intents and
        // neither changes the flag here.
        if (state.isSubmitErrorDialogVisible) {
            // remember по component — стабильные ссылки на колбэки диалога.
            val onRetry = remember(component) {
                { component.postIntent(IcqQuestionComponent.Intent.SubmitRetryClicked) }
            }
            // Dismiss is kept separate from retry so the component can tell giving up apart from
            // trying the submission again.
            val onDismiss = remember(component) {
                { component.postIntent(IcqQuestionComponent.Intent.SubmitErrorDismissed) }
            }
            // The submit error dialog is composed after the exit dialog, so it is drawn above it
            // when both are visible.
            IcqSubmitErrorDialog(onRetry = onRetry, onDismiss = onDismiss)
        }
    }
}

// Размер и толщина штриха inline-лоадера кнопки «Далее».
private val FOOTER_LOADER_SIZE: Dp = 18.dp
/**
 * Both values are passed to the HaloLoader in the Next button's leading slot while the footer is
 * busy.
 */
private val FOOTER_LOADER_STROKE: Dp = 2.dp

/** Тело экрана когда вопрос загружен и готов к рендеру. */
@Composable
private fun IcqQuestionLoaded(
    question: UiQuestion,
    taskInfoState: TaskInfoComponent.State,
    surveyStatus: UiSurveyStatus,
    surveyProgress: Int,
    onEvent: (QuestionInputEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Header, texts and body share one verticalScroll column and scroll together, while the footer
    // sits in the Scaffold's bottomBar and stays fixed.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m16),
        horizontalAlignment = Alignment.Start,
    ) {
        // Прогресс опроса — в слоте `innerExtraUI`.
        TaskInfoComponentContent(
            state = taskInfoState,
            innerExtraUI = {
                IcqSurveyHeaderProgress(
                    status = surveyStatus,
                    progressPercentage = surveyProgress,
                    testTag = "IcqQuestionContent_Progress",
                )
            },
        )

        // Подсказка, заголовок и подзаголовок с зазором m2.
        Column(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m16),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
        ) {
            // Подсказка об обязательности вопроса — onSurfaceVariant.
            if (question.isRequired) {
                // The required hint is the first child of the column, so when present it sits
                // above the title.
                Text(
                    text = stringResource(Res.string.icq_question_required_hint),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyLarge,
                    modifier = Modifier.testTag("IcqQuestionContent_RequiredHint"),
                )
            }

            // Заголовок — onSurface.
            Text(
                text = question.title,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
                modifier = Modifier.testTag("IcqQuestionContent_Title"),
            )

            // Под заголовком — либо локализованная инструкция по типу вопроса,
            // либо описание с разметкой в цвете инструкции.
            when (val subtitle = question.subtitle()) {
                is UiQuestionSubtitle.Instruction ->
                    Text(
                        text = subtitle.kind.text(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyLarge,
                        modifier = Modifier.testTag("IcqQuestionContent_Instruction"),
                    )

                is UiQuestionSubtitle.Description -> MarkupContent(
                    html = subtitle.html,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("IcqQuestionContent_Instruction"),
                    style = MarkupStyle.default(
                        HaloTheme.typography.bodyLarge.copy(color = HaloTheme.colors.onSurfaceVariant),
                    ),
                )

                // A null subtitle emits nothing, and spacedBy only adds gaps between children that
                // are placed, so no empty m2 gap is left under the title.
                null -> Unit
            }
        }

        // Тело вопроса — через [QuestionBodyRenderer], с теми же горизонтальными отступами m16.
        QuestionBodyRenderer(
            body = question.body,
            onEvent = onEvent,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m16)
                .testTag("IcqQuestionContent_Body"),
        )
    }
}

/**
 * Футер навигации вопроса — «Назад» и «Далее»/«Отправить» в [HaloFixedButtonBar], поднимается
 * над клавиатурой через [imePadding]. Кнопки делят строку поровну (`weight(1f)`). «Назад»
 * показывается только при [canGoBack]. На последнем вопросе «Далее» меняется на «Отправить».
 * Пока [isBusy], обе кнопки неактивны, а у «Далее» показывается inline-лоадер.
 */
@Composable
private fun IcqQuestionFooter(
    canGoBack: Boolean,
    isBusy: Boolean,
    canAdvance: Boolean,
    isLastQuestion: Boolean,
    onBack: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // imePadding lifts the whole bar above the keyboard, and the container color matches the
    // Scaffold surface so the bar does not stand out as a separate band.
    HaloFixedButtonBar(
        modifier = modifier.imePadding(),
        containerColor = HaloTheme.colors.surface,
    ) {
        // When back is hidden, Next is the only weighted child and takes the whole row instead of
        // half.
        if (canGoBack) {
            // Back is disabled only by isBusy; canAdvance does not apply to it.
            HaloSecondaryLargeButton(
                onClick = onBack,
                modifier = Modifier
                    .weight(1f)
                    .testTag("IcqQuestionContent_BackButton"),
                enabled = !isBusy,
            ) {
                Text(text = stringResource(Res.string.icq_question_back))
            }
        }
        // enabled needs both conditions: with canAdvance=false and isBusy=false the button is
        // disabled and shows no loader, while with isBusy=true it is disabled and shows the loader
        // whatever canAdvance is.
        HaloPrimaryLargeButton(
            onClick = onNext,
            modifier = Modifier
                .weight(1f)
                .testTag("IcqQuestionContent_NextButton"),
            enabled = !isBusy && canAdvance,
            leadingContent = if (isBusy) {
                { HaloLoader(modifier = Modifier.size(FOOTER_LOADER_SIZE), strokeWidth = FOOTER_LOADER_STROKE) }
            } else {
                // Without leading content the button shows only its label, so its width is not
                // taken by an empty slot.
                null
            },
        ) {
            // The label depends only on isLastQuestion; onNext posts the same NextClicked either
            // way, and the component decides whether that step moves on or submits.
            Text(
                text = if (isLastQuestion) {
                    // On the last question the same button and the same onNext show the submit
                    // label.
                    stringResource(Res.string.icq_question_submit)
                } else {
                    // Every question before the last one shows the next label.
                    stringResource(Res.string.icq_question_next)
                },
            )
        }
    }
}

/** Локализованный текст кинд-подсказки INSTRUCTION-вопроса — единый `when` по UI-модели. */
@Composable
private fun UiQuestionInstruction.text(): String = when (this) {
    // The when has no else branch, so a new UiQuestionInstruction constant stops this from
    // compiling until it gets a string here.
    UiQuestionInstruction.SINGLE_CHOICE -> stringResource(Res.string.icq_question_instruction_single)
    // Shown as the subtitle text through the Instruction branch in IcqQuestionLoaded.
    UiQuestionInstruction.MULTIPLE_CHOICE -> stringResource(Res.string.icq_question_instruction_multiple)
    // The text-answer case uses its own string, separate from the two choice cases.
    UiQuestionInstruction.TEXT -> stringResource(Res.string.icq_question_instruction_text)
}

/** Состояние ошибки загрузки вопроса с кнопкой retry. */
@Composable
private fun IcqQuestionErrorState(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fills the Box given by the Scaffold and centers both children, so the message and button sit
    // in the middle between the top bar and the bottom edge, where no footer is shown in this
    // state.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(HaloTheme.spacings.m16)
            .testTag("IcqQuestionContent_ErrorState"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Сообщение об ошибке — onSurface.
        Text(
            text = stringResource(Res.string.icq_question_load_error),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )
        // Retry posts Retry through the callback from Content; the panel goes away only when the
        // component moves loadState out of Error.
        HaloPrimaryLargeButton(
            onClick = onRetry,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m16)
                .testTag("IcqQuestionContent_RetryButton"),
        ) {
            // The retry label comes from the shared halo_retry_button_label string rather than
            // from an icq_question resource.
            Text(text = stringResource(Res.string.halo_retry_button_label))
        }
    }
}
