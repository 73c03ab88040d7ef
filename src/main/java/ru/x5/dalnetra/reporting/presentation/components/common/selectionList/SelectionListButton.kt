/*
 * Draws a rounded, clickable pill holding a text label and a small square icon button, and a
 * preview of it. A tap on the pill calls onClick. A tap on the square calls onClick when the icon
 * is the default down chevron and onIconClick for any other icon, so a custom icon can trigger a
 * separate action. Colors and the icon default to HaloTheme values and can be overridden.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onIconClick defaults to a no-op, so a custom btnIcon passed without a handler does nothing when
 * its square is tapped.
 */
@Composable
fun SelectionListButton(
    onClick: () -> Unit,
    onIconClick: () -> Unit = {},
    text: String,
    modifier: Modifier = Modifier,
    testTag: String = "SelectionListButton",
    textColor: Color = HaloTheme.colors.onSurface,
    btnIconColor: Color = HaloTheme.colors.outlineVariant,
    backgroundColor: Color = HaloTheme.colors.surfaceContainerLow,
    btnBackgroundColor: Color = HaloTheme.colors.surfaceContainerLowest,
    btnIcon: ImageVector = HaloIcons.X16.chevron1Down,
) {
    // Clip comes before background and clickable so both the fill and the ripple follow the large
    // shape, and padding comes last so it stays inside the tappable area.
    Row(
        modifier = modifier
            .clip(shape = HaloTheme.shapes.large)
            .background(backgroundColor)
            .clickable(
                onClick = { onClick() }
            )
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The test tag defaults to the same string for every instance, so tests that show several
        // buttons need a distinct testTag to tell them apart.
        Text(
            modifier = Modifier
                .padding(start = 8.dp, top = 6.dp, end = 4.dp, bottom = 6.dp)
                .testTag(testTag),
            text = text,
            color = textColor,
            style = HaloTheme.typography.labelLarge
        )
        // This inner clickable takes the taps on the square, so the outer pill's onClick runs from
        // here only through the chevron branch.
        Box(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(32.dp)
                .background(btnBackgroundColor, HaloTheme.shapes.medium)
                .clickable {
                    // The default chevron behaves like the main button
                    if (btnIcon == HaloIcons.X16.chevron1Down) {
                        onClick()
                    } else {
                        onIconClick()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The null contentDescription leaves the icon unannounced by accessibility services,
            // and the label text carries the meaning.
            Image(
                imageVector = btnIcon,
                colorFilter = ColorFilter.tint(btnIconColor),
                contentDescription = null
            )
        }
    }
}

@Preview
@Composable
private fun SelectionListButtonPreview() {
    // Wrapped in HaloTheme because the default colors, shapes and typography are read from it.
    HaloTheme {
        SelectionListButton(
            text = "categoryName",
            onClick = {},
            onIconClick = {}
        )
    }
}
