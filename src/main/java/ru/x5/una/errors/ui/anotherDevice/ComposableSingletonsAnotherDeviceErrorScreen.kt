/*
 * Supplies the top bar with the localized title for this error screen, and a preview of the screen
 * content with a no-op action.
 */
package ru.x5.una.errors.ui.anotherDevice

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.components.appBar.UnaCenterAlignedTopAppBar

/**
 * The string resource is wrapped in an AnnotatedString because the top app bar takes styled text.
 */
internal val anotherDeviceErrorTopBar: @Composable () -> Unit = {
    UnaCenterAlignedTopAppBar(
        title = AnnotatedString(
            text = stringResource(R.string.another_device__una_title),
        ),
    )
}

// Screen content with a no-op action.
internal val anotherDeviceErrorScreenContentPreview: @Composable () -> Unit = {
    ScreenContent({})
}
