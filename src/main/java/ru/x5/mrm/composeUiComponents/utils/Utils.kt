package ru.x5.mrm.composeUiComponents.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

// Ширина экрана в dp, начиная с которого планшет
private const val TABLET_SMALLEST_WIDTH = 600

/**
 * Compares the current width, not the smallest width, so rotation can change the result.
 */
@Composable
fun isDeviceTablet(): Boolean =
    LocalConfiguration.current.screenWidthDp >= TABLET_SMALLEST_WIDTH
