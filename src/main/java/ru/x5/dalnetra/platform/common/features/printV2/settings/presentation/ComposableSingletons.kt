/*
 * Holds three composable lambdas, each built once with composableLambdaInstance and kept in a val,
 * that each draw one 24-size icon: a left arrow, a down chevron and a right chevron. Two have no
 * receiver, and one has a RowScope receiver so it fits a row-scoped slot.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right

object ComposableSingletons {
    // Shared, non-capturing icon lambdas used by PrintSettingsContent
    object PrintSettingsContentKt {
        /**
         * With tracked set to false the runtime does not track this instance for updates, since
         * the block reads no outside state.
         */
        internal val lambda1945054229: @Composable () -> Unit = composableLambdaInstance(
            key = 1945054229,
            tracked = false,
            block = @Composable {
                Icon(HaloIcons.X24.arrowLeft)
            }
        ) as @Composable () -> Unit

        internal val lambda995190004: @Composable RowScope.() -> Unit = composableLambdaInstance(
            key = -995190004,
            tracked = false,
            block = @Composable { _: RowScope ->
                Icon(HaloIcons.X24.chevron1Down)
            }
        ) as @Composable RowScope.() -> Unit

        internal val lambda1486019051: @Composable () -> Unit = composableLambdaInstance(
            key = 1486019051,
            tracked = false,
            block = @Composable {
                Icon(HaloIcons.X24.chevron1Right)
            }
        ) as @Composable () -> Unit
    }
}
