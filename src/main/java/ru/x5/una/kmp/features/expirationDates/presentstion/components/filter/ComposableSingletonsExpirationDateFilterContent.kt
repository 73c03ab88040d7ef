/*
 * Keeps the x24 close icon as one composable lambda in an object, so every reference reuses that
 * same lambda instance.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.filter

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close

internal object ComposableSingletonsExpirationDateFilterContent {
    val closeIcon: @Composable (() -> Unit) = {
        UnaIcons.x24.Close.Icon()
    }
}
