/*
 * Holds ready-made composable lambdas that together build a sample modal bottom sheet. The
 * FlowColumnScope lambda creates the sheet state and a dismiss callback, then shows
 * HaloModalBottomSheet. The sheet's content is the ColumnScope lambda, which draws a primary large
 * button labelled by the text lambda. The lambdas refer to one another only inside their bodies,
 * so those references are resolved when each lambda runs.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletons {

    @OptIn(ExperimentalMaterial3Api::class)
    internal object HaloModalBottomSheetKt {
        /**
         * Label used as the button's content below.
         */
        internal val `lambda$1250412670`: @Composable () -> Unit =
            {
                Text(
                    "Очень зелёный клик",
                )
            }

        /**
         * The button fills the sheet's width with m6 theme spacing on every side; onClick is a
         * remembered empty lambda, so clicks do nothing and the same instance is kept across
         * recompositions.
         */
        internal val `lambda$1289514579`: @Composable ColumnScope.() -> Unit =
            {
                HaloPrimaryLargeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(HaloTheme.spacings.m6),
                    onClick = remember { {} },
                    content = `lambda$1250412670`,
                )
            }

        // Drag handle tinted with the theme's onSurfaceVariant colour
        internal val `lambda$233127025`: @Composable () -> Unit =
            {
                BottomSheetDefaults.DragHandle(
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }

        /**
         * Both values are remembered so they survive recomposition; the true literal fills
         * HaloModalBottomSheet's second parameter. Because the dismiss callback is empty, nothing
         * here hides the sheet.
         */
        internal val `lambda$330265039`: @Composable FlowColumnScope.() -> Unit =
            {
                val sheetState = rememberModalBottomSheetState()
                val onDismissRequest = remember { {} }

                HaloModalBottomSheet(
                    sheetState,
                    true,
                    onDismissRequest,
                    content = `lambda$1289514579`,
                )
            }
    }
}
