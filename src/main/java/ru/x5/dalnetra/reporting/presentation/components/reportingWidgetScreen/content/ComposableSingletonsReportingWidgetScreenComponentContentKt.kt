/*
 * Holds a shared composable lambda that draws the 24-size left-arrow icon from HaloIcons, for use
 * as slot content.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.content

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

internal val `lambda-1532885102`: @Composable () -> Unit = { HaloIcons.X24.arrowLeft.Icon() }
