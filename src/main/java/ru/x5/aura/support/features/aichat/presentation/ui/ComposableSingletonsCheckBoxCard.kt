/*
 * Holds two composable lambdas in object fields, so each composition reuses the same lambda
 * instance. One draws a loading skeleton for a checkbox card: two placeholder text lines beside a
 * disabled round checkbox. The other lays out three CheckBoxCard examples inside a
 * FlowColumnScope. The lambdas share no state.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckboxDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsCheckBoxCardKt {
    // Placeholder layout of a checkbox card: two shimmering text lines and a disabled round checkbox.
    internal val lambda_836220443: @Composable () -> Unit = {
        Row(
            modifier =
                Modifier.padding(
                    start = HaloTheme.spacings.m6,
                    top = HaloTheme.spacings.m4,
                    end = HaloTheme.spacings.m4,
                    bottom = HaloTheme.spacings.m4
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the text column all width the checkbox leaves free, so long lines
            // shrink the column instead of pushing the checkbox out of the row.
            Column(modifier = Modifier.weight(1f)) {
                // A single space still measures as one bodySmall line, so the placeholder gets
                // real text-line height while showing no characters.
                Text(
                    text = " ",
                    modifier = Modifier.fillMaxWidth().placeholder(visible = true),
                    style = HaloTheme.typography.bodySmall
                )
                // Half width makes the second skeleton line visibly shorter than the full-width
                // first line.
                Text(
                    text = " ",
                    modifier = Modifier.fillMaxWidth(0.5f).placeholder(visible = true),
                    style = HaloTheme.typography.bodySmall
                )
            }
            // Fixed unchecked and disabled, so the skeleton checkbox cannot be toggled; only the
            // disabled unchecked container colour is overridden, at 16 dp with a circle shape.
            HaloCheckbox(
                checked = false,
                modifier = Modifier.padding(start = HaloTheme.spacings.m4).size(16.dp),
                enabled = false,
                colors =
                    HaloCheckboxDefaults.colors(
                        disabledUncheckedContainerColor = HaloTheme.colors.surfaceContainerHigh
                    ),
                shape = CircleShape
            )
        }
    }

    /**
     * The FlowColumnScope receiver means this must run inside a FlowColumn. Its cards cover a
     * selected card, an unselected one with a long label, and Loading. Each card's onCheckedChange
     * does nothing, so tapping leaves its fixed state unchanged.
     */
    internal val lambda_938974085: @Composable FlowColumnScope.() -> Unit = {
        CheckBoxCard(
            state = CheckBoxState.Data(isSelected = true, text = "Другое"),
            onCheckedChange = {}
        )
        CheckBoxCard(
            state =
                CheckBoxState.Data(
                    isSelected = false,
                    text = "Очень длинное название sadf fsa dfasd fasdfasdf"
                ),
            onCheckedChange = {}
        )
        CheckBoxCard(
            state = CheckBoxState.Loading,
            onCheckedChange = {}
        )
    }
}
