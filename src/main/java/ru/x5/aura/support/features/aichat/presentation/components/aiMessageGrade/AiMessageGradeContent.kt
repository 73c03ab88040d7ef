/*
 * Shows a screen for rating an AI chat message, with a category checkbox grid, a free-text comment
 * field and a send button, all drawn from the component's state flow. Each user action becomes an
 * intent posted to the component, and the component owns the resulting state: the category load
 * status, the error count and whether sending is enabled. The comment text lives only in local
 * Compose state, passes through a length formatter, and is handed to the component on each edit,
 * on send and on cancel. Init is posted once when the content enters composition.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiMessageGrade

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.grade_comment_title
import talvonia.aichat.presentation.generated.resources.grade_error_message
import talvonia.aichat.presentation.generated.resources.grade_message_error_final_message
import talvonia.aichat.presentation.generated.resources.grade_rating_title
import talvonia.aichat.presentation.generated.resources.grade_send_button
import talvonia.aichat.presentation.generated.resources.grade_step3_textfield_hint
import talvonia.aichat.presentation.generated.resources.message_rating_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.support.features.aichat.presentation.components.common.DLEState
import ru.x5.aura.support.features.aichat.presentation.components.common.formatter.MaxLengthFormatter
import ru.x5.aura.support.features.aichat.presentation.components.common.toUIState
import ru.x5.aura.support.features.aichat.presentation.ui.CheckBoxGreedState
import ru.x5.aura.support.features.aichat.presentation.ui.CheckBoxGrid
import ru.x5.aura.support.features.aichat.presentation.ui.CheckBoxState
import ru.x5.aura.support.features.aichat.presentation.ui.CustomAiChatMultilineTextField
import ru.x5.aura.support.features.aichat.presentation.ui.MessageGradeHeader
import ru.x5.aura.support.features.aichat.presentation.ui.PageScaffold
import ru.x5.aura.support.features.aichat.presentation.ui.primaryButtonColors
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Threshold for the category error branch: at an errorCount of 2 or more the final message is
 * shown with no reload button. Below that, a retry button is offered. For example, errorCount 1
 * shows retry and errorCount 2 shows the final message.
 */
private const val MAX_RETRY = 2

@Composable
fun AiMessageGradeContent(
    component: AiMessageGradeComponent,
    modifier: Modifier = Modifier,
) {
    // Reading state through the delegate makes this composable recompose on every emission of the
    // component's state.
    val state by component.state.collectAsState()
    // Keyed on Unit, so Init is posted once per entry into composition and not on each
    // recomposition caused by state changes. Leaving and re-entering composition posts it again.
    LaunchedEffect(Unit) {
        component.postIntent(AiMessageGradeComponent.Intent.Init)
    }
    // The limit is read from the grade state on every recomposition, so it can change while the
    // screen is shown.
    val maxLength = state.grade.maxCommentLength()

    // Keyed on maxLength, so the same formatter instance is reused across recompositions and
    // rebuilt only when the limit changes.
    val formatter = remember(maxLength) {
        MaxLengthFormatter(maxLength = maxLength)
    }
    // The comment is kept here rather than in component state. It starts empty, survives
    // recomposition, and is lost when the composable leaves composition, because remember is not
    // rememberSaveable.
    var text by remember {
        mutableStateOf("")
    }
    // Shared first argument for every testTag below, so tags from this screen share one prefix.
    val parentComponent = "AiMessageGradeContent"

    ScreenMviComponentContent(component) {
        // The header's click posts Cancel together with the current comment text, so the component
        // receives whatever the user has typed so far.
        PageScaffold(
            topBar = {
                MessageGradeHeader(
                    title = stringResource(Res.string.message_rating_title),
                    onClick = { component.postIntent(AiMessageGradeComponent.Intent.Cancel(text)) }
                )
            },
            modifier = modifier,
        ) { paddingValues ->
            // Category rating section
            Text(
                text = stringResource(Res.string.grade_rating_title),
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.onSurface
            )
            // Each branch's child takes weight 1.7f, against 1f for the comment surface, so the
            // category area gets the larger share of the space the scaffold's column divides.
            // While loading, five placeholder keys "1" to "5" are shown, and their onCheck
            // callback does nothing.
            when(val tags = state.grade.category) {
                is DLEState.Data -> {
                    // The grid does not keep its own selection: onCheck only posts the key and the
                    // new value. A box therefore appears toggled only after the component emits an
                    // updated category state.
                    CheckBoxGrid(
                        state = CheckBoxGreedState(tags.toUIState()),
                        onCheck = { key, selected ->
                            component.postIntent(
                                AiMessageGradeComponent.Intent.UpdateDataCategory(
                                    key,
                                    selected
                                )
                            )
                        },
                        modifier = Modifier
                            .weight(1.7f)
                            .padding(top = HaloTheme.spacings.m4)
                            .testTag(parentComponent, "CheckBoxGrid", comment1 = "Data")
                    )
                }
                is DLEState.Loading -> CheckBoxGrid(
                    state = CheckBoxGreedState((1..5).associate { it.toString() to CheckBoxState.Loading }
                    ),
                    onCheck = { _, _ ->

                    },
                    modifier = Modifier
                        .weight(1.7f)
                        .padding(top = HaloTheme.spacings.m4)
                        .testTag(parentComponent, "CheckBoxGrid", comment1 = "Loading")
                )
                is DLEState.Error -> {
                    // This reads the count through state.grade.category, which is the same object
                    // as tags in this branch.
                    if (state.grade.category.errorCount >= MAX_RETRY) {
                        // Final state: it has no button callback, so the user cannot trigger
                        // another reload from here.
                        HaloErrorState(
                            text = stringResource(Res.string.grade_message_error_final_message),
                            modifier = Modifier
                                .weight(1.7f)
                                .fillMaxWidth()
                                .padding(top = HaloTheme.spacings.m4)
                                .testTag(parentComponent, "HaloErrorState", comment1 = "NaxRetry"),
                        )
                    } else {
                        // The retry path posts ReloadCategories. A repeated failure presumably
                        // raises errorCount until the final-message branch above takes over.
                        HaloErrorState(
                            text = stringResource(Res.string.grade_error_message),
                            onButtonClick = {
                                component.postIntent(AiMessageGradeComponent.Intent.ReloadCategories)
                            },
                            modifier = Modifier
                                .weight(1.7f)
                                .fillMaxWidth()
                                .padding(top = HaloTheme.spacings.m4)
                                .testTag(parentComponent, "HaloErrorState"),
                            buttonColors = HaloSecondarySmallButtonDefaults.colors()
                        )
                    }
                }
            }

            // Comment section
            Text(
                text = stringResource(Res.string.grade_comment_title),
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.padding(top = HaloTheme.spacings.m8)
            )
            // Comment text field
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 200.dp)
                    .weight(1f, true)
                    .padding(top = HaloTheme.spacings.m4),
                shape = HaloTheme.shapes.xLarge,
                color = HaloTheme.colors.surface,
                contentColor = HaloTheme.colors.onSurface,
                border = BorderStroke(1.dp, HaloTheme.colors.surfaceContainer)
            ) {
                // onValueChange stores the formatted value, not the raw input, and posts that same
                // value. The field and the component therefore always hold identical text within
                // the current limit. Focus changes are forwarded as a separate intent.
                CustomAiChatMultilineTextField(
                    text = text,
                    onValueChange = {
                        text = formatter.format(it)
                        component.postIntent(AiMessageGradeComponent.Intent.CommentTextChanged(text))
                    },
                    placeholder = stringResource(Res.string.grade_step3_textfield_hint),
                    onFocusChange = { focused ->
                        component.postIntent(AiMessageGradeComponent.Intent.FocusChanged(focused))
                    },
                    modifier = Modifier.testTag(parentComponent, "CustomAiChatMultilineTextField")
                )
            }

            // Bottom button
            HaloPrimaryLargeButton(
                onClick = {
                    component.postIntent(
                        AiMessageGradeComponent.Intent.SendData(text)
                    )
                },
                modifier = Modifier
                    .padding(top = HaloTheme.spacings.m8)
                    .fillMaxWidth()
                    .testTag(parentComponent, "Button"),
                colors = primaryButtonColors(),
                enabled = state.buttonEnabled,
            ) {
                // The button's enabled flag comes only from state.buttonEnabled. On click,
                // SendData carries the local text, which matches the value last posted with
                // CommentTextChanged.
                Text(text = stringResource(Res.string.grade_send_button))
            }
        }
    }
}
