package ru.x5.mrm.composeResources

import androidx.compose.runtime.Composable

/**
 * The theme that the activities opened on the employee's own device draw in (the cash box
 * counting, the home screen): the app's theme.
 */
@Composable
fun PersonalDeviceTheme(content: @Composable () -> Unit) {
    AppTheme(content = content)
}
