/*
 * Holds a composable lambda that draws two extended floating action buttons side by side on the
 * level-0 background, padded and spaced by the theme's 16 offset, so the default and collapsed
 * states can be compared directly.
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

internal val extendedFabRowLambda: @Composable () -> Unit = {
            Row(modifier = Modifier.background(color = UnaTheme.colors.backgroundLevel0).padding(
                    all = UnaTheme.dimens.offset.dp16),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
                verticalAlignment = Alignment.Top) {
                // Leaves expanded at its default, while the next button passes expanded = false
                // with the same text, icon and empty click handler.
                UnaExtendedFloatingActionButton(text = "Добавить", icon =
                        UnaTheme.icons.x24.add, onClick = {
                })
                UnaExtendedFloatingActionButton(text = "Добавить", icon =
                        UnaTheme.icons.x24.add, onClick = {
                }, expanded = false)
            }

}
