package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Selecting the current item again keeps it selected and never clears it.
 */
private fun <T> selectItem(
    item: T,
    localSelectedItem: MutableState<T?>,
) {
    localSelectedItem.value = item
}

// Confirm button of the bottom sheet: enabled once an item is selected and nothing is loading.
@Composable
private fun <T> RowScope.CommonBottomSheetConfirmButton(
    localSelectedItem: MutableState<T?>,
    isLoading: Boolean,
    onConfirm: (T) -> Unit,
    buttonText: String,
) {
    HaloPrimaryLargeButton(
        modifier = Modifier
            .weight(1f),
        onClick = remember(localSelectedItem, onConfirm) {
            {
                // The lambda reads the selection at click time, so it stays current while the key
                // objects stay the same, without being recreated on each selection change.
                confirmSelection(localSelectedItem, onConfirm)
            }
        },
        enabled = localSelectedItem.value != null && !isLoading,
    ) {
        Text(text = buttonText)
    }
}

private fun <T> confirmSelection(
    localSelectedItem: MutableState<T?>,
    onConfirm: (T) -> Unit,
) {
    // A null selection calls nothing, which also covers a click that lands before the disabled
    // state applies.
    localSelectedItem.value?.let(onConfirm)
}

@Composable
private fun SelectionItemContent(
    text: String,
    isChecked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {

    // The disabled check comes first, so a disabled checked item still shows the disabled color.
    val textColor = when {
        !enabled -> HaloTheme.colors.onSurfaceVariant
        isChecked -> HaloTheme.colors.ext.color2Highest
        else -> HaloTheme.colors.onSurface
    }
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.large,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets long text take the free width while the radio button keeps its place.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = textColor,
            style = HaloTheme.typography.titleMedium,
        )

        // A null onClick leaves the row's clickable as the only tap target. The selected color
        // follows the text color, so disabled and checked states match the label.
        HaloRadioButton(
            isChecked = isChecked,
            onClick = null,
            enabled = enabled,
            colors = HaloRadioButtonDefaults.colors().copy(
                selectedColor = textColor,
            ),
        )
    }
}

@Preview
@Composable
private fun PrintLabelAutoDiscountContentPreview() {
    HaloTheme {
    }
}
