/*
 * Applies the modifier block only when condition is true; otherwise returns the receiver
 * unchanged.
 */
package ru.x5.una.kmp.ui.utils.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Modifier.modifyIf(
    condition: Boolean,
    block: @Composable Modifier.() -> Modifier,
): Modifier {
    return if (condition) block() else this
}
