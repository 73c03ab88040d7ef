/*
 * Draws a horizontal rule as an empty Box that spans the full available width at the given
 * thickness, filled with one colour.
 */
package ru.x5.mrm.composeUiComponents.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme

/**
 * Padding comes before background, so the start and end indents stay uncoloured; the caller's
 * modifier is applied outside all of these.
 */
@Composable
fun ContentDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.divider,
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
    endIndent: Dp = 0.dp,
) = Box(modifier = modifier.then(Modifier
    .padding(start = startIndent, end = endIndent)
    .fillMaxWidth()
    .height(thickness)
    .background(color = color))) {}
