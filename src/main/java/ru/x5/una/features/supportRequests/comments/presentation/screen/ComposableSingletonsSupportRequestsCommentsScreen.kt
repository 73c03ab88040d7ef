/*
 * Holds a composable slot that draws the 24-size left-arrow icon, for use as a back control.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen

import androidx.compose.runtime.Composable

import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.ArrowLeft

val backIcon: @Composable () -> Unit = @Composable {
    Icon(
        UnaIcons.x24.ArrowLeft,
    )
}
