/*
 * Defines composable lambdas as top-level values: two button labels and a preview-style sample of
 * the layout sort screen. Each label reads a localized string resource and takes its text color
 * from HaloTheme. The sample builds a fixed layout list and feeds it, with a chosen current
 * layout, into PrintQueueSortComponentContent.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__apply
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__cancel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout

/**
 * Cancel label, tinted with the theme's onPrimaryContainer color.
 */
internal val cancelButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.features_print_v2_price_tags__cancel),
        color = HaloTheme.colors.onPrimaryContainer,
    )
}

/**
 * Apply label, tinted with the theme's onPrimary color.
 */
internal val applyButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.features_print_v2_price_tags__apply),
        color = HaloTheme.colors.onPrimary,
    )
}

// Sort content shown with sample layouts and an intent handler that ignores every intent
internal val printQueueLayoutSample: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Built with the same arguments as the first entry of the list below.
        val currentLayout = Layout("Полочный", "Small", false)
        val layouts = listOf(
            Layout("Полочный", "Small", false),
            Layout("Полочный с кнопкой", "Small_scale", false),
        )
        // The state holder is created directly rather than remembered, so recomposition of this
        // lambda builds a new one. The no-op handler is remembered, so the same instance is passed
        // across recompositions.
        PrintQueueSortComponentContent(
            state = mutableStateOf(PrintQueueLayoutComponent.State(layouts = layouts, currentLayout = currentLayout)),
            modifier = Modifier,
            onIntent = remember {
                { _: PrintQueueLayoutComponent.Intent -> }
            })
    }
}
