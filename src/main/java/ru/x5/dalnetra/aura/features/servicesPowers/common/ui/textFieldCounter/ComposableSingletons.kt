/*
 * Holds fixed composable lambdas for TextFieldCounter: a minus icon, a plus icon, a placeholder
 * text, a suffix text, and a sample TextFieldCounter that has an empty value, both buttons enabled
 * and no-op callbacks. Because they are object-level vals, each lambda is created once and the
 * same instance is reused on every access.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.textFieldCounter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus

object ComposableSingletons {
    object TextFieldCounterKt {
        internal val lambda_1534096899: @Composable () -> Unit = {
            Icon(imageVector = HaloIcons.X16.minus, contentDescription = null)
        }

        internal val lambda_893089812: @Composable () -> Unit = {
            Icon(imageVector = HaloIcons.X16.plus, contentDescription = null)
        }

        internal val lambda_1207327337: @Composable () -> Unit = {
            Text(text = "0")
        }

        internal val lambda_1786093482: @Composable () -> Unit = {
            Text(text = "шт.")
        }

        /**
         * Passes the placeholder and suffix lambdas above rather than new instances, and because
         * onValueChange ignores its input, the value stays empty.
         */
        internal val lambda_315125586: @Composable () -> Unit = {
            TextFieldCounter(
                value = "",
                isSubtractionEnabled = true,
                isAdditionEnabled = true,
                onValueChange = {},
                onSubtractionClick = {},
                onAdditionClick = {},
                onFocused = {},
                onFocusCleared = {},
                placeholder = lambda_1207327337,
                suffix = lambda_1786093482,
            )
        }
    }
}
