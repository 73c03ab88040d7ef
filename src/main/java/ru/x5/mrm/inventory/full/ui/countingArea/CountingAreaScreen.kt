package ru.x5.mrm.inventory.full.ui.countingArea

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

@Composable
fun BackIcon() {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Keeps the h6 size but overrides its weight to normal.
 */
@Composable
fun FindCountingZoneText() = Text(
    text = stringResource(R.string.find_counting_zone),
    color = AppTheme.colors.textAdditional,
    style = AppTheme.typography.h6.copy(
        fontWeight = FontWeight.Normal
    )
)

/**
 * Emits no UI at all.
 */
@Composable
fun EmptyContent() = Unit
