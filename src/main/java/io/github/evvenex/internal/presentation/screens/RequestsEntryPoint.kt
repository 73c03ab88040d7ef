/*
 * Exposes one composable that draws a Material 3 Surface holding no child content.
 */
package io.github.evvenex.internal.presentation.screens

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object RequestsEntryPoint {
    @Composable
    fun RequestContent() {
        Surface {
        }
    }
}
