/*
 * Draws a full-width header row on the surface colour, with caller content first and a rotating
 * chevron button at the far end. The header keeps no expanded state of its own: the caller passes
 * isExpanded and gets the requested new value through onExpandChange, and must feed that value
 * back for the chevron to turn. The light and dark previews render it collapsed with empty
 * content.
 */
package ru.x5.mrm.composeUiComponents.list

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Composable
fun DropdownHeader(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    onExpandChange: (Boolean) -> Unit,
    content: @Composable RowScope.() -> Unit,
) {

    // The caller's modifier comes after the width and background, so any padding it adds falls
    // inside the coloured area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()

        // Collapsed targets 270 degrees and expanded targets 90, so each toggle animates a half
        // turn over 300 ms.
        val chevronAngle by animateFloatAsState(
            targetValue = if (isExpanded) CHEVRON_DEFAULT else CHEVRON_UPSIDE_DOWN,
            animationSpec = tween(
                durationMillis = EXPAND_DURATION,
                easing = FastOutLinearInEasing
            )
        )

        // Clicking requests the opposite of the current state: with isExpanded false it calls
        // onExpandChange(true).
        IconButton(
            onClick = { onExpandChange(!isExpanded) },
            modifier = Modifier
                .padding(start = AppTheme.dimens.offset.side)
                .size(size = AppTheme.dimens.size.icon),
        ) {
            Icon(
                modifier = Modifier.rotate(degrees = chevronAngle),
                icon = AppTheme.icons.x24.chevronRight,
                contentDescription = null,
                tint = contentColorFor(AppTheme.colors.surface)
            )
        }
    }
}

/**
 * Rotation angles in degrees applied to the right-pointing chevron icon, 90 when expanded and 270
 * when collapsed.
 */
private const val CHEVRON_DEFAULT = 90f
private const val CHEVRON_UPSIDE_DOWN = 270f

private const val EXPAND_DURATION = 300

@Preview
@Composable
private fun DropDownHeaderLightPreview() {
    AppTheme(isDarkMode = false) {

        DropdownHeader(
            isExpanded = false,
            onExpandChange = { },
        ) {
            // header data
        }
    }
}

@Preview
@Composable
private fun DropDownHeaderDarkPreview() {
    AppTheme(isDarkMode = true) {

        DropdownHeader(
            isExpanded = false,
            onExpandChange = { },
        ) {
            // header data
        }
    }
}
