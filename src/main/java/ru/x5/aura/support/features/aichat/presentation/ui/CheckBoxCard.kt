/*
 * Renders a selectable card that either shows a blank placeholder or a title with a round
 * checkbox, depending on the state it receives. CheckBoxCard picks the branch from the state, and
 * only the data branch uses the callback. The card holds no checked state of its own: the caller
 * passes the checked flag in and must pass an updated state back after onCheckedChange fires.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckboxDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Routes on the state's type; in the Loading branch onCheckedChange is ignored, so the placeholder
 * cannot be toggled.
 */
@Composable
fun CheckBoxCard(
    state: CheckBoxState,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        CheckBoxState.Loading -> ShowLoading(modifier)
        is CheckBoxState.Data -> ShowData(
            state = state,
            onCheckedChange = onCheckedChange,
            modifier = modifier
        )
    }
}

@Composable
private fun ShowLoading(
    modifier: Modifier = Modifier,
) {
    // Uses the same minimum size, shape, surface colors and unchecked border as the data card, so
    // replacing the placeholder with data keeps the card's outline and footprint; the content
    // lambda is empty on purpose.
    Surface(
        modifier = modifier.sizeIn(minWidth = 124.dp, minHeight = 72.dp),
        shape = HaloTheme.shapes.small,
        color = HaloTheme.colors.surface,
        contentColor = HaloTheme.colors.onSurface,
        border = BorderStroke(1.dp, HaloTheme.colors.surfaceContainerLow),
    ) {}
}

@Composable
private fun ShowData(
    state: CheckBoxState.Data,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Checked cards switch both text and border to the ext color5 pair, unchecked ones fall back
    // to the regular surface colors.
    val textColor =
        if (state.checked) HaloTheme.colors.ext.color5High else HaloTheme.colors.onSurface
    val borderColor =
        if (state.checked) HaloTheme.colors.ext.color5Low else HaloTheme.colors.surfaceContainerLow
    // The click handler sends the opposite of the current flag, e.g. checked = true leads to
    // onCheckedChange(false); keying remember on state rebuilds the lambda whenever a new state
    // arrives, so it never inverts a stale value.
    val onClick = remember(onCheckedChange, state) { { onCheckedChange(!state.checked) } }
    Surface(
        onClick = onClick,
        modifier = modifier.sizeIn(minWidth = 124.dp, minHeight = 72.dp),
        shape = HaloTheme.shapes.small,
        color = HaloTheme.colors.surface,
        contentColor = HaloTheme.colors.onSurface,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Row(
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m6,
                top = HaloTheme.spacings.m4,
                end = HaloTheme.spacings.m4,
                bottom = HaloTheme.spacings.m4
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title all width left after the checkbox and its padding, and
            // long titles are cut at three lines.
            Text(
                text = state.title,
                modifier = Modifier.weight(1f),
                style = HaloTheme.typography.bodySmall,
                color = textColor,
                maxLines = 3
            )

            // The checkbox gets the caller's callback directly, so tapping it or the surrounding
            // card both report a new checked value through the same function.
            HaloCheckbox(
                modifier = Modifier.padding(start = HaloTheme.spacings.m4).size(16.dp),
                shape = CircleShape,
                colors = HaloCheckboxDefaults.colors(
                    iconColor = HaloTheme.colors.surfaceContainerHigh,
                    toggledContainerColor = HaloTheme.colors.ext.color5High
                ),
                checked = state.checked,
                onCheckedChange = onCheckedChange,
            )
        }
    }
}

@ThemePreview
@Composable
private fun CheckBoxCardPreview() {
    // The fixed 170 dp width shows how titles wrap inside a narrow card, with checked, unchecked
    // and loading variants side by side.
    Box(modifier = Modifier.width(170.dp), contentAlignment = Alignment.TopStart) {
        HaloThemeFlowColumnPreview {
            CheckBoxCard(
                state = CheckBoxState.Data(
                    title = "Созданные мной Операции",
                    checked = true,
                ),
                onCheckedChange = {}
            )
            CheckBoxCard(
                state = CheckBoxState.Data(
                    title = "линия 1",
                    checked = false,
                ),
                onCheckedChange = {}
            )
            CheckBoxCard(
                state = CheckBoxState.Data(
                    title = "линия 2",
                    checked = true,
                ),
                onCheckedChange = {}
            )
            CheckBoxCard(
                state = CheckBoxState.Loading,
                onCheckedChange = {}
            )
        }
    }
}
