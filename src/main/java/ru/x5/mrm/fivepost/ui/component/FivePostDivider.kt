/*
 * Draws a divider in the app theme's divider color at a fixed thickness, taking only a caller
 * modifier.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

/**
 * Callers cannot change this thickness.
 */
private val dividerThickness = 2.dp

@Composable
fun FivePostDivider(
    modifier: Modifier = Modifier
) {
    Divider(
        modifier = modifier,
        color = AppTheme.colors.divider,
        thickness = dividerThickness
    )
}
