/*
 * Shows a warning as a modal bottom sheet driven by a WarningBottomSheetComponent. The public
 * Content extension reads the component's current state inside MviComponentContent and passes it
 * to a private composable that takes no component, only state and a callback. That composable
 * shows an optional title, a body text and one button, and sends both dismissal and the button
 * press back to the component as intents. Two previews render the sheet with fixed sample states
 * under HaloTheme.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun WarningBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        val screenState = uiState.value
        // The function reference keeps the inner composable tied only to the intent type, so
        // previews can call it without a component.
        LocalInventoryWarningBottomSheetContent(
            state = screenState,
            modifier = modifier,
            postIntent = ::postIntent
        )
    }
}

/**
 * postIntent defaults to a no-op, so a caller can pass state alone, as both previews do.
 */
@Composable
private fun LocalInventoryWarningBottomSheetContent(
    state: WarningBottomSheetComponent.State,
    modifier: Modifier = Modifier,
    postIntent: (WarningBottomSheetComponent.Intent) -> Unit = {}
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height with no half-open
    // stop; dismissing it only posts Dismissed, so the component decides what happens next.
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        true,
        onDismiss = { postIntent(WarningBottomSheetComponent.Intent.Dismissed) },
        modifier = modifier
    ) {
        // weight with fill = false lets this column take only the height its text needs, and
        // shrink and scroll when the text is long, so the button bar below stays on screen.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m8)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null title no title Text is added, and spacedBy spaces only the items that
            // are present.
            state.title?.let { title ->
                Text(
                    text = title,
                    style = HaloTheme.typography.titleExtraLarge,
                    textAlign = TextAlign.Center
                )
            }
            Text(
                text = state.text,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
        }
        ButtonBar(
            buttonText = state.buttonText,
            onButtonClick = { postIntent(WarningBottomSheetComponent.Intent.ButtonClick) }
        )
    }
}

@Composable
private fun ButtonBar(
    buttonText: String,
    onButtonClick: () -> Unit
) {
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        // weight(1f) stretches the single button across the bar, and the test tag lets UI tests
        // find it.
        HaloPrimaryLargeButton(
            onClick = onButtonClick,
            modifier = Modifier
                .weight(1f)
                .testTag(
                    "LocalInventoryWarningBottomSheetContent_TextButton"
                )
        ) {
            Text(text = buttonText, style = HaloTheme.typography.bodyLargeCompact, textAlign = TextAlign.Center)
        }
    }
}

@Composable
private fun Preview() {
    // The body text spans two lines through the explicit newline.
    val state = WarningBottomSheetComponent.State(
        text = "По некоторым товарам нет данных.\n" +
            "Система проставит нули и отправит задачу на проверку администрации магазина",
        buttonText = "Ок",
        title = "Название диалога (который на самом деле боттомшит"
    )
    HaloTheme {
        LocalInventoryWarningBottomSheetContent(state = state)
    }
}

@Composable
private fun PreviewScannerError() {
    val state = WarningBottomSheetComponent.State(
        text = "Сканируйте другой товар",
        buttonText = "Закрыть",
        title = "Позиция не найдена",
    )
    HaloTheme {
        LocalInventoryWarningBottomSheetContent(state = state)
    }
}
