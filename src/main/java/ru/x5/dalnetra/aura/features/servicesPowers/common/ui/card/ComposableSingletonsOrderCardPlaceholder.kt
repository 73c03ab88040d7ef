/*
 * Holds one composable lambda that draws an OrderCardPlaceholder at full width, passing 6 as its
 * second positional argument.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsOrderCardPlaceholder {
    internal val `lambda-1`: @Composable () -> Unit = {
        OrderCardPlaceholder(modifier = Modifier.fillMaxWidth(), 6)
    }
}
