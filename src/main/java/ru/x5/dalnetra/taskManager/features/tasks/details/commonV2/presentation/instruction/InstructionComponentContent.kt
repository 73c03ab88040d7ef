/*
 * Shows an instruction as a modal bottom sheet with a title, optional instruction text and an OK
 * button. The extension Content on InstructionComponent reads the component's current UI state
 * inside MviComponentContent and passes it, with two intent-posting callbacks, to the stateless
 * internal Content, which only renders. User actions flow back as intents: the OK button posts
 * OkButtonClick and dismissing the sheet posts Dismissed. The preview renders the stateless
 * Content directly with sample state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.tasks.details.commonv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__instruction_ok_button
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__instruction_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun InstructionComponent.Content() {
    MviComponentContent {
        // Both callbacks are remembered with the component as key, so recomposition reuses the
        // same lambda instances until the component itself changes.
        Content(
            state = uiState.value,
            onOkButtonClick = remember(this@Content) { { postIntent(InstructionComponent.Intent.OkButtonClick) } },
            onDismiss = remember(this@Content) { { postIntent(InstructionComponent.Intent.Dismissed) } }
        )
    }
}

@Composable
internal fun Content(
    state: InstructionComponent.State,
    modifier: Modifier = Modifier,
    onOkButtonClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Skipping the partially expanded state makes the sheet open at full height instead of
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissing the sheet is reported through onDismiss. The OK click goes through its own
    // callback, and this function does not hide the sheet on that click.
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
        withNavBarPadding = true,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // Falls back to the default title when the state has none
            Text(
                text = state.title ?: stringResource(Res.string.features_task_manager_tasks_common_v2__instruction_title),
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleExtraLarge
            )
            // When instruction is null, no text is emitted and spacedBy adds no gap for it, so the
            // title and the button sit one m10 spacing apart.
            state.instruction?.let { instruction ->
                Text(
                    text = instruction,
                    color = HaloTheme.colors.outlineVariant,
                    textAlign = TextAlign.Start,
                    style = HaloTheme.typography.bodyLarge
                )
            }
            HaloPrimaryLargeButton(
                onClick = onOkButtonClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.features_task_manager_tasks_common_v2__instruction_ok_button))
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
        // The callbacks keep their no-op defaults, so taps in the preview do nothing.
        Content(
            state = InstructionComponent.State(
                instruction = "Необходимо делать так то и так то, согласно инструкции. Но можно и иначе."
            ),
            modifier = Modifier
        )
    }
}
