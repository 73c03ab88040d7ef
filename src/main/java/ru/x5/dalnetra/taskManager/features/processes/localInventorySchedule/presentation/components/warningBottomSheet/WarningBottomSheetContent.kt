/*
 * Shows a warning as a modal bottom sheet for WarningBottomSheetComponent. The public Content
 * extension reads the component's current uiState inside MviComponentContent and passes it,
 * together with postIntent, to a private stateless composable, so the layout can also be previewed
 * with a hand-built State. Dismissing the sheet posts Intent.Dismissed and pressing the single
 * button posts Intent.ButtonClick; the component decides what happens next. Two previews render
 * the layout with sample texts.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.warningBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun WarningBottomSheetComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent {
        // uiState.value is read inside the content lambda, so this block recomposes whenever the
        // component emits a new State.
        val screenState = uiState.value
        LocalInventoryWarningBottomSheetContent(
            state = screenState,
            modifier = modifier,
            postIntent = ::postIntent,
        )
    }
}

@Composable
private fun LocalInventoryWarningBottomSheetContent(
    state: WarningBottomSheetComponent.State,
    modifier: Modifier = Modifier,
    postIntent: (WarningBottomSheetComponent.Intent) -> Unit = {},
) {
    // skipPartiallyExpanded = true makes the sheet open only fully expanded, with no half-height
    // stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(
        onDismissRequest = remember(postIntent) {
            {
                postIntent(WarningBottomSheetComponent.Intent.Dismissed)
            }
        },
        sheetState = sheetState,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m8)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is optional: when it is null, only the body text is shown.
            state.title?.let { dialogTitle ->
                Text(
                    text = dialogTitle,
                    style = HaloTheme.typography.titleExtraLarge,
                    textAlign = TextAlign.Center,
                )
            }
            Text(
                text = state.text,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
        }
        ButtonBar(
            buttonText = state.buttonText,
            onButtonClick = remember(postIntent) {
                {
                    postIntent(WarningBottomSheetComponent.Intent.ButtonClick)
                }
            },
        )
    }
}

@Composable
private fun ButtonBar(
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // weight(1f) makes the single button take all the width the bar gives it.
        HaloPrimaryLargeButton(
            onClick = onButtonClick,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLargeCompact,
                text = buttonText,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The previews rely on the default no-op postIntent, so dismissing the sheet or clicking the
    // button does nothing here.
    val state = WarningBottomSheetComponent.State(
        text = "По некоторым товарам нет данных.\n" +
                "Система проставит нули и отправит задачу на проверку администрации магазина",
        buttonText = "Ок",
        title = "Название диалога (который на самом деле боттомшит",
    )
    HaloTheme {
        LocalInventoryWarningBottomSheetContent(state)
    }
}

@Preview
@Composable
private fun PreviewScannerError() {
    val state = WarningBottomSheetComponent.State(
        text = "Сканируйте другой товар",
        buttonText = "Закрыть",
        title = "Позиция не найдена",
    )
    HaloTheme {
        LocalInventoryWarningBottomSheetContent(state)
    }
}
