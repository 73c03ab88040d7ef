/*
 * Makes a composable modifier clickable with no ripple: indication is null, while the enabled flag
 * and an interaction source, remembered by default, still pass through.
 */
package io.github.evvenex.internal.extentions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun Modifier.clickableWithoutRipple(
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    onClick: () -> Unit
):Modifier = composed {
    // Using "this then" keeps the receiver's earlier modifiers ahead of the click handling.
    this then Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = { onClick() }
    )
}
