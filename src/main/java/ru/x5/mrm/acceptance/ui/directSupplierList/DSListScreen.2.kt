package ru.x5.mrm.acceptance.ui.directSupplierList

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.dialog.ContentDialog
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton

/**
 * Selection is reset from isChecked whenever a different items list is passed in. Items sharing an
 * id are shown checked together.
 */
@Composable
private fun SortingDialog(
    title: String? = null,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonColor: Color? = null,
    negativeButtonColor: Color? = null,
    onPositiveAction: ((selectedId: Int) -> Unit)? = null,
    onNegativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    items: List<SortingDialogItem>
) {
    // Initially selected is the first checked item, or -1 if none is checked
    val selectedId = remember(items) { mutableIntStateOf(items.firstOrNull { it.isChecked }?.id ?: -1) }
    // Keyed on the state holder rather than its value, so the lambda stays the same across
    // selection changes and reads intValue only when the button is pressed, always sending the
    // latest choice. With no item checked and no row tapped, -1 is sent.
    val onPositive = remember<() -> Unit>(onPositiveAction, selectedId) {
        {
            onPositiveAction?.invoke(selectedId.intValue)
        }
    }

    ContentDialog(
        title = title,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveButtonColor = positiveButtonColor,
        negativeButtonColor = negativeButtonColor,
        onPositiveAction = onPositive,
        onNegativeAction = onNegativeAction,
        onDismiss = onDismiss,
        content = {
            LazyColumn {
                items(items.size) { index ->
                    val item = items[index]
                    AppRadioButton(
                        modifier = Modifier.fillMaxWidth(),
                        checked = item.id == selectedId.intValue,
                        onChecked = { isChecked ->
                            if (isChecked) {
                                // Only a checked event moves the selection; an uncheck is ignored,
                                // so some row stays selected once one has been chosen.
                                selectedId.intValue = item.id
                            }
                        },
                        paddings = PaddingValues(TYPE_BUTTON_PADDING.dp),
                        spacerWidth = TYPE_BUTTON_TEXT_OFFSET.dp,
                        listText = {
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically),
                                text = item.name,
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body1
                            )
                        }
                    )
                }
            }
        }
    )

}

/**
 * Padding in dp on every side of each radio row.
 */
private const val TYPE_BUTTON_PADDING = 16

/**
 * Width in dp passed as spacerWidth to each radio row.
 */
private const val TYPE_BUTTON_TEXT_OFFSET = 32

@Preview
@Composable
private fun DSListScreenPreview() {
    AppTheme(true) {
        // Item 0 is marked checked, so the preview opens with the first row selected.
        SortingDialog(
            title = "Тайтл",
            items = listOf(
                SortingDialogItem(
                    id = 0,
                    isChecked = true,
                    name = "Название сгенерированного текста",
                ),
                SortingDialogItem(
                    id = 1,
                    isChecked = false,
                    name = "Еще какое-то название сгенерированного текста ",
                ),
                SortingDialogItem(
                    id = 2,
                    isChecked = false,
                    name = "Еще еще какое-то название сгенерированного текста",
                ),
                SortingDialogItem(
                    id = 3,
                    isChecked = false,
                    name = "Еще еще какое-то название сгенерированного текста",
                ),
            ),
            onDismiss = {},
            onNegativeAction = {},
            onPositiveAction = {},
            positiveButtonText = "Da",
            negativeButtonText = "Net",
            negativeButtonColor = null,
            positiveButtonColor = null,
        )
    }
}
