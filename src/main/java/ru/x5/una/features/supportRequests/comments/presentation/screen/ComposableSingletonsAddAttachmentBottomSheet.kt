/*
 * Holds two composable icon slots with a RowScope receiver, one drawing the 24-size camera-add
 * icon and one the document-plus icon, for use inside row content.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.CameraAdd
import ru.x5.una.ui.icons.x24.DocumentPlus

val cameraIcon: @Composable RowScope.() -> Unit = @Composable {
    Icon(
        UnaIcons.x24.CameraAdd,
    )
}

val documentIcon: @Composable RowScope.() -> Unit = @Composable {
    Icon(
        UnaIcons.x24.DocumentPlus,
    )
}
