/*
 * Holds composable lambdas as values in a singleton object: a round and a line shimmer shape, plus
 * a preview that stacks a placeholder card, a divider and a filled sample card. Both shapes always
 * show their placeholder, painting the theme's surfaceContainer colour with a shimmer in the
 * surface colour. The circle's size comes from the theme spacing, while the line has a fixed 70 by
 * 10 dp size. The preview needs no state or call order; it only composes these pieces top to
 * bottom.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.PlaceholderHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.shimmer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownInGK

/**
 * Each lambda is a val of an object, so it is created once and the same instance is reused on
 * every composition.
 */
public object ComposableSingletonsMarkdownInGKCardPlaceholderKt {
    // Round shimmering slot used as content of a product card placeholder
    internal val circlePlaceholder: @Composable BoxScope.() -> Unit = {
        Box(modifier =
            Modifier
            .size(HaloTheme.spacings.m12)
            .placeholder(visible = true, color = HaloTheme.colors.surfaceContainer, shape = CircleShape, highlight = PlaceholderHighlight.shimmer(
            HaloTheme.colors.surface)))
    }

    // Short rectangular shimmering slot used as content of a product card placeholder
    internal val linePlaceholder: @Composable BoxScope.() -> Unit = {
        Box(modifier =
            Modifier
            .size(70.dp, 10.dp)
            .placeholder(visible = true, color = HaloTheme.colors.surfaceContainer, shape = HaloTheme.shapes.small, highlight = PlaceholderHighlight.shimmer(
            HaloTheme.colors.surface)))
    }

    // Placeholder card followed by a filled card with sample data
    internal val preview: @Composable () -> Unit = {
        Box(modifier = Modifier) {
            // The column fills the available width and takes its height from its children, so the
            // low surface background spans both cards.
            Column(modifier = Modifier.background(HaloTheme.colors.surfaceContainerLow)
                .fillMaxWidth()
                .wrapContentHeight()) {
                // The placeholder is drawn directly above a filled card, so the two can be
                // compared in one preview.
                MarkdownInGKCardPlaceholder()
                LegacyContentDivider()
                // The sample model uses LocalDateTime.now(), so its time value changes on every
                // preview run. Each of the six callbacks is an empty lambda, so interactions do
                // nothing here.
                MarkdownInGKCard(
                    UiMarkdownInGK(1, "Напиток COCA-COLA газ.ж/б 0.33л", "1863", "", 1.0f, ProductUnit.ST, LocalDateTime.now(), 100.0f, 69.99f),
                    Modifier.background(HaloTheme.colors.surface),
                    false,
                    {},
                    {},
                    {},
                    {},
                    {},
                    {}
                )
            }
        }
    }
}
