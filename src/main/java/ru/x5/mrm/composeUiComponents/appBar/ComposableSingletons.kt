/*
 * Keeps composable lambdas in static JVM fields so each one is a single shared instance. Two
 * render TopBarButtonPreview and the other three draw nothing.
 */
package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    object TopBarStandaloneButtonKt {
        @JvmField
        val lambda265244514: @Composable (() -> Unit) = @Composable {
            TopBarButtonPreview()
        }

        @JvmField
        val lambda299511984: @Composable (() -> Unit) = @Composable {
            TopBarButtonPreview()
        }
    }
    object CollapsingAppTopBarKt {
        @JvmField
        val lambda1573831040: @Composable (() -> Unit) = @Composable {}

        @JvmField
        val lambda2049135697: @Composable (() -> Unit) = @Composable {}

        /**
         * Has RowScope as receiver, so it fits only where a row-scoped content lambda is expected.
         */
        @JvmField
        val lambda702912243: @Composable (RowScope.() -> Unit) = @Composable {}
    }
}
