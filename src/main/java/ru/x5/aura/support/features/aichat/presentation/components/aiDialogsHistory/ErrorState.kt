/*
 * Shows a full-screen error message for the AI dialogs history with a retry button, using the
 * design system's HaloErrorState and theme colors. The caller supplies the retry action, which the
 * button invokes unchanged. Text is taken from string resources, and test tags are attached to the
 * error state and its button label. A preview renders the component with an empty action.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.dialogs_history_error_state_description
import talvonia.aichat.presentation.generated.resources.error_update_button

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloStateColors
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Stateless: it holds no retry logic itself, so the caller must reload the history inside
 * errorRetryClick.
 */
@Composable
fun ErrorStateContent(
    errorRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Parent name used as the prefix of the test tags below
    val parentContent = "ErrorStateContent"
    // The box fills whatever space the caller's modifier allows. TopStart is the default
    // alignment, but the child below overrides it with align(Center), so the error state ends up
    // centred.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        HaloErrorState(
            text = stringResource(Res.string.dialogs_history_error_state_description),
            onButtonClick = errorRetryClick,
            modifier = Modifier
                .align(Alignment.Center)
                .testTag(parentContent, "HaloErrorState"),
            icon = HaloIcons.X24.ErrorX,
            buttonContent = {
                Text(
                    text = stringResource(Res.string.error_update_button),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface,
                    modifier =
                        Modifier.testTag(
                            parentContent,
                            "Text",
                            "RefreshButton",
                        ),
                )
            },
            colors =
                HaloStateColors(
                    HaloTheme.colors.surfaceContainer,
                    HaloTheme.colors.outlineVariant,
                    HaloTheme.colors.outlineVariant,
                ),
            buttonColors = HaloSecondarySmallButtonDefaults.colors(),
        )
    }
}

@Composable
@Preview
private fun PreviewErrorState() {
    Box(modifier = Modifier.fillMaxSize()) {
        // Passes a no-op retry action and the default modifier.
        ErrorStateContent({})
    }
}
