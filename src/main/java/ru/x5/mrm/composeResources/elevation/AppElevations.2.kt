package ru.x5.mrm.composeResources.elevation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme

// Shows every theme elevation level with the components that use it
val elevationsPreview: @Composable () -> Unit = {

    val colors = AppTheme.colors
    val elevations = AppTheme.elevations

    Surface(
        modifier = Modifier.wrapContentSize(),
        color = colors.background5,
    ) {
        // Top and Start stack the rows from the top-left corner of the wrap-content surface.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows run from none to extremelyHuge, and the second argument names the components
            // that use each level. No component uses none, so it passes null.
            ElevationPreview("none", null, elevations.none)
            ElevationPreview("tiny", "Switch, Card (resting elevation), Search bar (resting elevation)", elevations.tiny)
            ElevationPreview("smallest", "Contained button (resting elevation)", elevations.smallest)
            ElevationPreview("small", "Top app bar (resting elevation)", elevations.small)
            ElevationPreview("medium", "Floating action button (resting elevation), Snackbar", elevations.medium)
            ElevationPreview("large", "Standard bottom sheet, Standard side sheet, Bottom navigation bar, Bottom app bar, Menus and sub menus, Card (when picked up), Contained button (pressed state)", elevations.large)
            ElevationPreview("largest", "Floating action button (FAB - pressed)", elevations.largest)
            ElevationPreview("huge", "Modal bottom sheet, Modal side sheet, Navigation drawer", elevations.huge)
            ElevationPreview("extremelyHuge", "Dialog", elevations.extremelyHuge)
        }
    }
}

/**
 * Composes nothing, for places that take a preview lambda but should show no content.
 */
val emptyPreview: @Composable () -> Unit = {
}
