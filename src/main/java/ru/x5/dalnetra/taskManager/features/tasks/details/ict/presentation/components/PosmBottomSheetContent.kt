/*
 * Shows a modal bottom sheet with a localized title, an optional instruction and an OK button,
 * stacked and centred in one column. Dismissal and the button click are only handed back through
 * the two callbacks. This composable never hides the sheet itself, so the caller decides when it
 * stops being shown.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_posm_bottom_sheet_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun PosmBottomSheetContent(
    modifier: Modifier = Modifier,
    instruction: String? = null,
    onOkButtonClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Skipping the partially expanded state makes the sheet open straight to full height. The
    // state is remembered across recompositions.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismissRequest = onDismiss,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(Res.string.ict_posm_bottom_sheet_title),
                style = HaloTheme.typography.titleExtraLarge,
                textAlign = TextAlign.Center
            )

            // A null instruction renders as an empty Text. It still takes a slot in the spacedBy
            // column, so the m10 gap stays between the title and the button.
            Text(
                text = instruction ?: "",
                style = HaloTheme.typography.bodyLarge,
                textAlign = TextAlign.Start
            )

            // The button fills the column width, and its click only invokes onOkButtonClick.
            HaloPrimaryLargeButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onOkButtonClick) {
                Text(text = "OK")
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
        // Relies on every default: no instruction and no-op callbacks.
        PosmBottomSheetContent()
    }
}
