/*
 * Holds four fixed composable lambdas as shared values. Two draw 24-size HaloIcons with no
 * receiver, and two render TopAreaContent with a BoxScope receiver.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search

// Shared composable lambdas used by the price tags verification scanner content.
internal object `ComposableSingletons$PriceTagsVerificationScannerComponentContentKt` {

    /**
     * Draws the left-arrow icon and takes no receiver, so it fits a plain content slot.
     */
    internal val `lambda$1726460053`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }

    internal val `lambda$857496579`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.search)
    }

    /**
     * Runs with a BoxScope receiver, so it can only be invoked within a BoxScope. Its body is the
     * same as the lambda below.
     */
    internal val `lambda$_99472210`: @Composable BoxScope.() -> Unit = {
        TopAreaContent()
    }

    internal val `lambda$_913847436`: @Composable BoxScope.() -> Unit = {
        TopAreaContent()
    }
}
