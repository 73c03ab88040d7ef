package ru.x5.una.ui.components.v2.bottomSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2

/** Drag handle shown at the top of the modal bottom sheet, styled with the UNA theme. */
@OptIn(ExperimentalMaterial3Api::class)
internal val dragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(
        shape = UnaThemeV2.shapes.circular,
        color = UnaThemeV2.colors.contentTertiary,
    )
}
