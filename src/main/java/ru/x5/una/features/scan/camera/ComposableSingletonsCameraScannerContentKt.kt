/*
 * Holds four top-level composable lambdas that are created once and reused: three emit nothing and
 * one shows the theme's cross icon.
 */
package ru.x5.una.features.scan.camera

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

internal val lambda242389524: @Composable () -> Unit = {}

internal val lambda438975378: @Composable () -> Unit = { UnaTheme.icons.x24.cross.Icon() }

internal val lambda1085339913: @Composable () -> Unit = {}

internal val lambda1762333039: @Composable () -> Unit = {}
