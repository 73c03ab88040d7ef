/*
 * Holds one shared composable lambda that renders ReportingWidgetScreenTopBar with a null
 * argument.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.content

import androidx.compose.runtime.Composable

internal val `lambda-73168102`: @Composable () -> Unit = @Composable {
	ReportingWidgetScreenTopBar(null)
}
