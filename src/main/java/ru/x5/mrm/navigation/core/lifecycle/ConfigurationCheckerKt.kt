/*
 * Builds a ConfigurationChecker for the activity reached from the current LocalContext. Because
 * `remember` has no keys, recompositions at this position reuse the same
 * AndroidConfigurationChecker instance.
 */
@file:JvmName("ConfigurationCheckerKt")

package ru.x5.mrm.navigation.core.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ru.x5.mrm.navigation.core.getActivity

@Composable
internal fun rememberConfigurationChecker(): ConfigurationChecker {
    val context = LocalContext.current
    return remember { AndroidConfigurationChecker(context.getActivity()) }
}
