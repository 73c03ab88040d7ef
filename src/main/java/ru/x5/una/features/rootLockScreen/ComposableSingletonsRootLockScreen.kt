/*
 * Stores the lock screen's top bar as a composable lambda: a centered app bar whose title is a
 * localized string wrapped as an AnnotatedString.
 */
package ru.x5.una.features.rootLockScreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.components.appBar.UnaCenterAlignedTopAppBar

val rootLockScreenTopBar: @Composable () -> Unit = {
    UnaCenterAlignedTopAppBar(
        title = AnnotatedString(stringResource(id = R.string.rootLockScreen__top_bar_title)),
    )
}
