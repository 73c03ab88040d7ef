/*
 * Shows a chat-rating flow inside a modal bottom sheet drawn over a radial-gradient background,
 * driven entirely by the component's state flow. The screen collects that state, posts Init once,
 * then picks what to render: cancel confirmation, one of the rating/categories/comment steps, a
 * sending indicator or a thanks screen. Every user action is forwarded to the component as an
 * intent, and the component's next state decides what appears next. The sheet state and coroutine
 * scope are shared with the cancel and thanks screens, which hide the sheet before posting the
 * exit intent.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.grade_error_final_message
import talvonia.aichat.presentation.generated.resources.grade_error_message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade.AiChatGradeComponent.State
import ru.x5.aura.support.features.aichat.presentation.components.common.DLEState
import ru.x5.aura.support.features.aichat.presentation.components.common.toUIState
import ru.x5.aura.support.features.aichat.presentation.ui.CategoriesStepState
import ru.x5.aura.support.features.aichat.presentation.ui.CheckBoxGreedState
import ru.x5.aura.support.features.aichat.presentation.ui.GradeConfirmCancel
import ru.x5.aura.support.features.aichat.presentation.ui.GradeStepCategories
import ru.x5.aura.support.features.aichat.presentation.ui.GradeStepComment
import ru.x5.aura.support.features.aichat.presentation.ui.GradeStepRating
import ru.x5.aura.support.features.aichat.presentation.ui.GradeStepSendingInProgress
import ru.x5.aura.support.features.aichat.presentation.ui.GradeThanks
import ru.x5.aura.support.features.aichat.presentation.ui.aiBackColor
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Error count at which category loading stops offering a retry and shows the final error instead:
 * errorCount 1 still offers Reload, errorCount 2 or more shows the final message whose Next moves
 * on.
 */
private const val MAX_RETRY = 2

@Composable
fun AiChatGradeContent(component: AiChatGradeComponent, modifier: Modifier = Modifier)
{
    val parentContent = "AiChatGradeContent"
    // Each new state emitted by the component triggers recomposition through this delegate.
    val state by component.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet is either fully expanded or hidden.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Keyed on Unit, so Init is posted once when this composable enters composition, not on every
    // recomposition; it is posted again only if the composable leaves and re-enters.
    LaunchedEffect(Unit) {
        component.postIntent(AiChatGradeComponent.Intent.Init)
    }

    // Both colors are resolved here in the composable scope and captured by the draw lambda, which
    // runs in a draw scope rather than during composition.
    val radialBlurStartingColor = HaloTheme.colors.ext.color5High
    val radialBlurEndingColor = aiBackColor()   // Цвет фона
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(aiBackColor())
            .drawBehind {
                // Centered horizontally at two thirds of the height with a radius of half the
                // width: a 400x900 box gives center (200, 600) and radius 200. Past the radius the
                // end color, equal to the background, fills the rest, so the glow fades into the
                // solid background painted before it.
                val brush = Brush.radialGradient(
                    colors = listOf(radialBlurStartingColor, radialBlurEndingColor),
                    center = Offset(this.size.width / 2, this.size.height / 1.5f),
                    radius = this.size.width / 2
                )
                drawRect(brush)
            },
        contentAlignment = Alignment.Center
    ) {

        // Dismissing the sheet exits with true from the cancel confirmation, exits with false from
        // the thanks screen, and from any other state posts TryCancelGradeProcess instead of
        // exiting directly. The lambda reads the delegated state when it runs, so it sees the
        // state current at dismissal time.
        HaloModalBottomSheet(
            sheetState = modalBottomSheetState,
            withNavBarPadding = true,
            onDismiss = {
                when (state) {
                    is State.ConfirmCancel -> {
                        component.postIntent(AiChatGradeComponent.Intent.ExitGradeProcess(true))
                    }
                    State.Thanks -> {
                        component.postIntent(AiChatGradeComponent.Intent.ExitGradeProcess(false))
                    }
                    else -> {
                        component.postIntent(AiChatGradeComponent.Intent.TryCancelGradeProcess)
                    }
                }
            },
            modifier = Modifier.testTag(parentContent, "HaloModalBottomSheet")
        ) {
            // Copied into a local so the when can smart-cast it to InfoStep; the delegated
            // property itself cannot be smart-cast.
            val currentState = state
            when (currentState) {
                // The sheet stays empty until the component emits a state other than Initial.
                State.Initial -> {
                }
                is State.ConfirmCancel -> {
                    ShowCancelStep(
                        modalBottomSheetState,
                        coroutineScope,
                        component,
                        modifier = Modifier.testTag(parentContent, "ShowCancelStep")
                    )
                }
                is State.InfoStep -> {
                    ShowInfoSteps(
                        currentState,
                        component,
                        modifier = Modifier.testTag(parentContent, "ShowInfoSteps")
                    )
                }
                State.SendingInProgress -> {
                    ShowSendingInProgress()
                }
                // hide suspends until the sheet has finished closing, so the exit intent is posted
                // only after that.
                State.Thanks -> {
                    GradeThanks {
                        coroutineScope.launch {
                            modalBottomSheetState.hide()
                            component.postIntent(AiChatGradeComponent.Intent.ExitGradeProcess(false))
                        }
                    }
                }
            }

        }
    }
}

@Composable
private fun ShowInfoSteps(
    currentState: State.InfoStep,
    component: AiChatGradeComponent,
    modifier: Modifier = Modifier,
) {
    // Picks the screen for the current InfoStep; the thanks screen is driven by State.Thanks, so
    // Step.Thanks renders nothing here.
    when (currentState.step) {
        Step.Grade -> {
            ShowGradeStep(currentState, component, modifier = modifier.testTag("ShowInfoSteps", "ShowGradeStep"))
        }
        Step.Categories -> {
            ShowCategoriesStep(currentState, component, modifier = modifier.testTag("ShowInfoSteps", "ShowGradeStep"))
        }
        Step.Comment -> {
            // Every text change and focus change is reported to the component, and Next on this
            // last step posts SendData rather than NextStep.
            GradeStepComment(
                initialText = currentState.gradeState.comment,
                maxCommentLength = currentState.gradeState.maxCommentLength,
                onNextClick = {
                    component.postIntent(AiChatGradeComponent.Intent.SendData)
                },
                onFocusChanged = { isFocused ->
                    component.postIntent(AiChatGradeComponent.Intent.FocusChanged(isFocused))
                },
                onTextChange = { updateComment ->
                    component.postIntent(AiChatGradeComponent.Intent.CommentTextChanged(updateComment))
                },
                modifier = modifier.testTag("ShowInfoSteps", "ShowGradeStep")
            )
        }
        Step.Thanks -> {
        }
    }
}

@Composable
private fun ShowSendingInProgress(
) {
    GradeStepSendingInProgress(
    )
}

@Composable
private fun ShowCancelStep(
    modalBottomSheetState: SheetState,
    coroutineScope: CoroutineScope,
    component: AiChatGradeComponent,
    modifier: Modifier = Modifier,
) {
    // Runs on every composition of this step: if the sheet was hidden, for example by a dismiss
    // gesture, it is shown again so the confirmation is visible.
    if (!modalBottomSheetState.isVisible) {
        coroutineScope.launch { modalBottomSheetState.show() }
    }
    // Close hides the sheet and then exits with true; staying posts RestoreGradeProcess and leaves
    // the next state to the component.
    GradeConfirmCancel(
        onCloseClick = {
            coroutineScope.launch {
                modalBottomSheetState.hide()
                component.postIntent(AiChatGradeComponent.Intent.ExitGradeProcess(true))
            }
        },
        onStayInGradeClick = {
            component.postIntent(AiChatGradeComponent.Intent.RestoreGradeProcess)
        },
        modifier =  modifier
    )

}

@Composable
private fun ShowCategoriesStep(
    currentState: State.InfoStep,
    component: AiChatGradeComponent,
    modifier: Modifier = Modifier,
) {
    // The categories screen follows the load state of gradeState.category: loading, loaded, or
    // failed with a counted error.
    when (currentState.gradeState.category) {
        is DLEState.Loading -> {
            // While loading, the same Data UI state is built from the loading value, but both
            // callbacks are no-ops, so checkbox clicks and Next have no effect until data arrives.
            val state = CategoriesStepState.Data(
                checkBoxesState = CheckBoxGreedState(
                    items = currentState.gradeState.category.toUIState()
                )
            )
            GradeStepCategories(
                state = state,
                onCheckBoxClick = { _, _ ->
                },
                onNextClick = {
                },
                modifier =  modifier.testTag("ShowCategoriesStep", "GradeStepCategories", comment1 = "Loading"),
            )
        }
        is DLEState.Data -> {
            val state = CategoriesStepState.Data(
                checkBoxesState = CheckBoxGreedState(
                    items = currentState.gradeState.category.toUIState()
                )
            )
            // Only in the loaded state do checkbox toggles reach the component, each one as a
            // category plus its new selection flag.
            GradeStepCategories(
                state = state,
                onCheckBoxClick = { category, isSelected ->
                    component.postIntent(AiChatGradeComponent.Intent.UpdateDataCategory(category, isSelected))
                },
                onNextClick = {
                    component.postIntent(AiChatGradeComponent.Intent.NextStep)
                },
                modifier =  modifier.testTag("ShowCategoriesStep", "GradeStepCategories", comment1 = "Data"),
            )
        }
        is DLEState.Error -> {
            // At errorCount of MAX_RETRY or more the final error is shown; Next posts NextStep, so
            // the flow continues without categories.
            if (currentState.gradeState.category.errorCount >= MAX_RETRY) {
                val state = CategoriesStepState.FinalError(
                    message = stringResource(Res.string.grade_error_final_message)

                )
                GradeStepCategories(
                    state = state,
                    onCheckBoxClick = { _, _ ->
                    },
                    onNextClick = {
                        component.postIntent(AiChatGradeComponent.Intent.NextStep)
                    },
                    modifier =  modifier.testTag(
                        "ShowCategoriesStep",
                        "GradeStepCategories",
                        comment1 = "Error",
                        comment2 = "MaxEntry"
                    )
                )
            } else {
                // Below the limit, Next posts ReloadCategories to retry loading.
                val state = CategoriesStepState.Error(
                    message = stringResource(Res.string.grade_error_message)
                )
                GradeStepCategories(
                    state = state,
                    onCheckBoxClick = { _, _ ->
                    },
                    onNextClick = {
                        component.postIntent(AiChatGradeComponent.Intent.ReloadCategories)
                    },
                    modifier = modifier.testTag("ShowCategoriesStep", "GradeStepCategories", comment1 = "Error")
                )
            }
        }
    }
}

@Composable
private fun ShowGradeStep(
    currentState: State.InfoStep,
    component: AiChatGradeComponent,
    modifier: Modifier = Modifier,
) {
    // The shown rating always comes from gradeState.rating, so a change appears only after the
    // component updates its state; null grades are dropped and never posted.
    GradeStepRating(
        gradeValue = currentState.gradeState.rating,
        onCancelClick = {
            component.postIntent(AiChatGradeComponent.Intent.TryCancelGradeProcess)
        },
        onNextClick = {
            component.postIntent(AiChatGradeComponent.Intent.NextStep)
        },
        onGradeChange = { newGrade ->
            newGrade?.let { component.postIntent(AiChatGradeComponent.Intent.UpdateDataGrade(it)) }
        },
        modifier =  modifier.testTag("ShowGradeStep", "GradeStepRating")
    )
}
