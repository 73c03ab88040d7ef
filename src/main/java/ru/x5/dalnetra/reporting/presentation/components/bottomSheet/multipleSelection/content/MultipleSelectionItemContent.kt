/*
 * Draws one option of a multiple-selection list as a full-width rounded row, with the label on the
 * left and a checkbox on the right. Tapping the row and toggling the checkbox both call the same
 * onClick. The row keeps no checked state of its own, so it only changes when the caller passes a
 * new isChecked.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

@Composable
internal fun MultipleSelectionItemContent(
    modifier: Modifier = Modifier,
    text: String,
    isChecked: Boolean,
    widgetType: WidgetType,
    index: Int = 0,
    onClick: () -> Unit,
) {
    // A checked row takes the ext.color2Highest label color and an unchecked one takes onSurface.
    val textColor = if (isChecked) {
        HaloTheme.colors.ext.color2Highest
    } else {
        HaloTheme.colors.onSurface
    }

    // Background comes before padding, so the shape fills the padded area. Clickable comes after
    // padding, so only the inner content area reacts to taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .fillMaxWidth()
            .background(
                HaloTheme.colors.surfaceContainerLow,
                HaloTheme.shapes.large,
            )
            .padding(HaloTheme.spacings.m8)
            // No ripple/indication on the row itself
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick() },
    ) {
        Text(
            text = text,
            style = HaloTheme.typography.titleMedium,
            color = textColor,

            modifier = Modifier.semantics {
                // The description is built from index, so index 3 gives "TableFilter_3". Rows left
                // at the default index all get "TableFilter_0".
                contentDescription = "TableFilter_$index"
            }
        )
        // The new value from onCheckedChange is dropped, so the box only flips when the caller
        // updates isChecked.
        HaloCheckbox(
            isChecked,
            onCheckedChange = { onClick() },
            enabled = true,
        )
    }
}
