/*
 * Android implementation that reports the current screen width and height in dp, read from the
 * composition's Configuration so callers recompose on configuration changes.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package ru.x5.una.kmp.ui.utils.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
actual fun currentScreenSizeDp(): DpSize = DpSize(
    width = LocalConfiguration.current.screenWidthDp.dp,
    height = LocalConfiguration.current.screenHeightDp.dp,
)
