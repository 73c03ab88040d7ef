/*
 * Supplies content with a LocalContext taken from requireActivity on the current context.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.x5.dalnetra.platform.core.utils.context.requireActivity

@Composable
actual fun ProvideRequiredContext(content: @Composable () -> Unit) {
    // Reads the composition's current context and swaps it for the result of requireActivity
    // before providing it.
    val activity = LocalContext.current.requireActivity()
    CompositionLocalProvider(LocalContext provides activity, content = content)
}
