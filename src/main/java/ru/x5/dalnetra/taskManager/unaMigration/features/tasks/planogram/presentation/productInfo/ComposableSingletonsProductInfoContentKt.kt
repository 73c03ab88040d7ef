/*
 * Holds prebuilt composable lambdas for the product info content. Two of them draw a single
 * 24-size Halo icon, close and box arrows, and the third has an empty body.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxArrows
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

/**
 * Shared composable lambdas used by the product info content.
 */
object `ComposableSingletons$ProductInfoContentKt` {
    /**
     * Kept as vals on an object, so each lambda instance is created once and reused.
     */
    internal val `lambda$644335135`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.close)
    }

    internal val `lambda$-1768407148`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.boxArrows)
    }

    internal val `lambda$-1092541764`: @Composable () -> Unit = {
    }
}
