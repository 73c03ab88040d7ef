/*
 * Models the global status bar as either hidden or shown with a color pair and a composable body.
 * The text helper builds a Shown state whose body is a single centered Text.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.globalStatusBar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

sealed interface HaloGlobalStatusBarState {

    data object Hidden : HaloGlobalStatusBarState

    /**
     * The body is a ColumnScope extension, so it can only be invoked where a ColumnScope receiver
     * is available.
     */
    data class Shown(
        val colors: HaloGlobalStatusBarColors,
        val content: @Composable ColumnScope.() -> Unit,
    ) : HaloGlobalStatusBarState

    companion object {
        @Composable
        fun text(
            text: String,
            colors: HaloGlobalStatusBarColors,
            modifier: Modifier = Modifier,
        ): Shown {
            // The modifier goes to the Text itself, not to the bar's container.
            return Shown(colors = colors, content = {
                Text(
                    text = text,
                    modifier = modifier,
                    textAlign = TextAlign.Center,
                )
            })
        }
    }
}
