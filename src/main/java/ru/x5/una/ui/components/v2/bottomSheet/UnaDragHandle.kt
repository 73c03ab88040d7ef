@file:OptIn(ExperimentalMaterial3Api::class)

package ru.x5.una.ui.components.v2.bottomSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The sheet's drag handle in the theme's circular shape and tertiary content colour.
 */
@Composable
fun UnaDragHandle() {
    BottomSheetDefaults.DragHandle(
        shape = UnaThemeV2.shapes.circular,
        color = UnaThemeV2.colors.contentTertiary,
    )
}
