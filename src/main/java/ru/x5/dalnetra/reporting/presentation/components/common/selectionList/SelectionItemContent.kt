/*
 * Draws one tappable option in a selection list: a title with an optional subtitle stacked on the
 * left and a radio button on the right, over a rounded low-surface background. The enabled and
 * checked flags pick one text color, which is used for the title and passed into the radio
 * button's colors. The whole row handles taps; the radio button itself has no click handler. When
 * disabled, the row loses its click handler and the radio button is shown disabled.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

@Composable
fun SelectionItemContent(
    modifier: Modifier = Modifier,
    text: String,
    isChecked: Boolean,
    widgetType: WidgetType,
    index: Int = 0,
    onClick: () -> Unit,
    enabled: Boolean = true,
    subtitle: String? = null
) {
    // The disabled check comes first, so a checked but disabled item still gets onSurfaceVariant
    // rather than the checked color.
    val textColor = when {
        !enabled -> HaloTheme.colors.onSurfaceVariant
        isChecked -> HaloTheme.colors.ext.color2Highest
        else -> HaloTheme.colors.onSurface
    }

    // Background comes before padding, so the padding sits inside the colored shape; clickable is
    // added after padding, so it applies to the padded content area.
    val boxModifier = modifier
        .background(
            HaloTheme.colors.surfaceContainerLow,
            HaloTheme.shapes.large
        )
        .padding(HaloTheme.spacings.m8)
        .then(
            if (enabled) {
                // A null indication removes the ripple, and the remembered interaction source
                // survives recomposition.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
            } else {
                // Passing the empty Modifier leaves the chain unchanged, so a disabled row ignores
                // taps.
                Modifier
            }
        )

    Row(
        modifier = boxModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.semantics {
                    // The description is built from index; callers that omit index all get
                    // "TableFilter_0", so the tags repeat.
                    contentDescription = "TableFilter_$index"
                },
                color = textColor
            )

            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant
                )
            }
        }

        // A null click handler leaves taps to the row, and copy(textColor) derives the radio
        // colors from the defaults and textColor.
        HaloRadioButton(
            isChecked,
            null,
            enabled = enabled,
            colors = HaloRadioButtonDefaults.colors().copy(textColor)
        )
    }
}
