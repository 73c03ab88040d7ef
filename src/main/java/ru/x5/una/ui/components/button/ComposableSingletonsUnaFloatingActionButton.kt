/*
 * Holds a composable lambda that lays out the three floating action button sizes in one row on the
 * level-0 background, with the theme's 16 offset as padding and spacing, each button having an
 * empty click handler.
 */
package ru.x5.una.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.UnaTheme

internal val fabSizesRowLambda: @Composable () -> Unit = {
            Row(modifier = Modifier.background(color = UnaTheme.colors.backgroundLevel0).padding(
                    all = UnaTheme.dimens.offset.dp16),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
                verticalAlignment = Alignment.Top) {
                // The Row aligns children to Top, but each button overrides this with
                // align(Bottom), so buttons of different heights share a bottom edge.
                UnaFloatingActionButton(icon = UnaTheme.icons.x24.add, onClick = {
                }, modifier = Modifier.align(Alignment.Bottom), buttonSize =
                        ru.x5.una.ui.components.button.UnaFloatingActionButtonSize.SMALL)
                // Only buttonSize differs between the three calls, which run SMALL, MEDIUM, LARGE
                // from left to right.
                UnaFloatingActionButton(icon = UnaTheme.icons.x24.add, onClick = {
                }, modifier = Modifier.align(Alignment.Bottom), buttonSize =
                        ru.x5.una.ui.components.button.UnaFloatingActionButtonSize.MEDIUM)
                UnaFloatingActionButton(icon = UnaTheme.icons.x24.add, onClick = {
                }, modifier = Modifier.align(Alignment.Bottom), buttonSize =
                        ru.x5.una.ui.components.button.UnaFloatingActionButtonSize.LARGE)
            }

}
