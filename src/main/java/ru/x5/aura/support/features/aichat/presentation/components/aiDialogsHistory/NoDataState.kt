/*
 * Renders the empty state of the dialog history: a centered message with an icon, and a full-width
 * button pinned to the bottom edge that hands its clicks to the caller's callback. Both children
 * get test tags built from one shared component name. A private composable shows the content
 * inside a full-size box with a click handler that does nothing.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.dialogs_history_new_dialog_button
import talvonia.aichat.presentation.generated.resources.dialogs_history_no_dialogs_description

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.support.features.aichat.presentation.ui.Chat
import ru.x5.aura.support.features.aichat.presentation.ui.primaryButtonColors
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloText
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun NoDataStateContent(
    onCreateNewDialogClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used as the first argument of each testTag call, so both children's tags are grouped under
    // this component's name.
    val parentComponent = "NoDataStateContent"
    // The Box fills its parent so the per-child align calls have the whole area to place within;
    // TopStart only affects children without their own alignment.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        HaloEmptyState(
            text = stringResource(Res.string.dialogs_history_no_dialogs_description),
            modifier = Modifier
                .align(Alignment.Center)
                .testTag(parentComponent, "HaloEmptyState"),
            icon = Chat
        )

        // The button holds no logic of its own: clicks go straight to onCreateNewDialogClick, and
        // fillMaxWidth stretches it across the bottom edge.
        HaloPrimaryLargeButton(
            onClick = onCreateNewDialogClick,
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .testTag(parentComponent, "HaloPrimaryLargeButton"),
            colors = primaryButtonColors(),
            content = {
                HaloText(
                    text = stringResource(Res.string.dialogs_history_new_dialog_button),
                    style = HaloTheme.typography.labelLarge
                )
            }
        )
    }
}

@Composable
private fun PreviewNoDataState() {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // An empty lambda is passed because this composable only renders the layout and handles no
        // clicks.
        NoDataStateContent(
            onCreateNewDialogClick = { }
        )
    }
}
