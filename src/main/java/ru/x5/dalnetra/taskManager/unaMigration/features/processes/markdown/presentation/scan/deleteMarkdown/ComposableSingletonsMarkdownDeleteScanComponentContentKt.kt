package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCross
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas used by MarkdownDeleteScanComponentContent.
object ComposableSingletonsMarkdownDeleteScanComponentContentKt {

    // Empty content slot for the camera scanner.
    internal val lambda173264201: @Composable BoxScope.() -> Unit = {}

    // Close icon tinted with the theme's onPrimary color.
    internal val lambda321074810: @Composable () -> Unit = {
        Icon(LegacyIcons.X24.CicCross, null, HaloTheme.colors.onPrimary)
    }

    // Empty content slot for the hardware scanner.
    internal val lambda1298504381: @Composable BoxScope.() -> Unit = {}
}
