@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.kmp.ui.components.bottomSheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme

// Drag handle drawn with the theme's circular shape and tertiary content color
internal val defaultDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(
        shape = UnaTheme.shapes.circular,
        color = UnaTheme.colors.contentTertiary
    )
}
