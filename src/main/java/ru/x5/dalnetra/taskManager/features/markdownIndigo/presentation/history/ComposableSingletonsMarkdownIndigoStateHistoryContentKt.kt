/*
 * Holds one composable lambda that draws the 24-size left-arrow icon from HaloIcons; as a val
 * inside an object it is created once and the same instance is returned on each read.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

object ComposableSingletonsMarkdownIndigoStateHistoryContentKt {
    // Back arrow icon shown in the state history screen
    internal val arrowLeftIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }
}
