/*
 * Lays out a filter panel with an optional title, a caller-supplied column of filter options and a
 * bottom row of action buttons. The options column is weighted without filling, so it yields
 * height to the buttons when space is tight but otherwise keeps its natural size. The reset button
 * appears only when a reset callback is given, while the apply button is always shown.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Holds no state of its own; the caller owns the filter values and reacts to the two click
 * callbacks.
 */
@Composable
fun FilterContainer(
    modifier: Modifier = Modifier,
    title: String? = null,
    onResetClick: (() -> Unit)? = null,
    onApplyClick: () -> Unit,
    optionContent: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first, so the horizontal padding added here applies inside it to
    // the title, options and buttons alike.
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title drops the text and its bottom spacing entirely.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = HaloTheme.spacings.m6),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )
        }
        // Weight 1f with fill = false caps the options at the height left after the title and
        // buttons without stretching short content.
        Column(
            modifier = Modifier
                .padding(bottom = HaloTheme.spacings.m8)
                .weight(
                    weight = 1f,
                    fill = false,
                ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            content = optionContent,
        )
        // Both buttons use weight 1f, so they split the row equally when reset is present, and
        // apply spans the full width otherwise.
        Row(
            modifier = Modifier
                .padding(vertical = HaloTheme.spacings.m6)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            onResetClick?.let {
                // Explicit ButtonColors replace the tertiary button's default container and
                // content colors, including the disabled ones.
                HaloTertiaryLargeButton(
                    onClick = it,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("ConsumablesFilterSelector_ResetButton"),
                    colors = ButtonColors(
                        containerColor = HaloTheme.colors.onPrimary,
                        contentColor = HaloTheme.colors.onPrimaryContainer,
                        disabledContainerColor = HaloTheme.colors.surfaceContainerHigh,
                        disabledContentColor = HaloTheme.colors.onSurfaceVariant,
                    ),
                ) {
                    Text(text = "Сбросить") // todo выделить строку для локализации
                }
            }

            HaloPrimaryLargeButton(
                onClick = onApplyClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("ConsumablesFilterSelector_ApplyButton"),
            ) {
                Text(text = "Применить") // todo выделить строку для локализации
            }
        }
    }
}
