/*
 * Android actual of ProvideRequiredContext, which runs content with LocalContext overridden for
 * everything composed inside it.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.una.kmp.core.ui.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.x5.una.kmp.ui.utils.context.context.requireActivity

@Composable
actual fun ProvideRequiredContext(content: @Composable () -> Unit) {
    // Reads the current LocalContext, passes it through requireActivity and provides that result
    // in its place.
    CompositionLocalProvider(LocalContext provides LocalContext.current.requireActivity(), content = content)
}
