/*
 * Holds two composable lambdas for the cafe front margin header section. One renders the header
 * section block twice, first in its Loading state and then in a Content state built from fixed
 * sample values, both with the CAFE_FRONT_MARGIN_TSX widget type. The other draws a metric item
 * shimmer titled with the same string resource that the loaded metric item uses as its label.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_front_margin_detail_name
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model.CafeFrontMarginUI

/**
 * Shared composable lambdas of the cafe front margin header section: the shimmer card content and the preview.
 */
internal object ComposableSingletons {
    /**
     * The receiver is FlowColumnScope, so this lambda runs only inside a flow column; Loading is
     * emitted before Content, so it comes first in that column.
     */
    internal val `lambda$-954571831`: @Composable FlowColumnScope.() -> Unit = {
        CafeFrontMarginHeaderSectionBlock(
            CafeFrontMarginHeaderState.Loading,
            WidgetType.CAFE_FRONT_MARGIN_TSX
        )
        CafeFrontMarginHeaderSectionBlock(
            CafeFrontMarginHeaderState.Content(
                CafeFrontMarginUI(
                    "ноябрь",
                    "35,42%",
                    "6 900 517 ₽",
                    "2 160 606 ₽",
                    "black",
                    "black",
                    "black",
                    "19 сентября, 15:44",
                    true
                )
            ),
            WidgetType.CAFE_FRONT_MARGIN_TSX
        )
    }

    /**
     * The receiver is ColumnScope, so it is meant for a column-based container. Reusing the title
     * resource keeps the placeholder label identical to the one shown once data loads.
     */
    internal val `lambda$2023482924`: @Composable ColumnScope.() -> Unit = {
        MetricItemShimmer(
            title = stringResource(Res.string.cafe_front_margin_detail_name)
        )
    }
}
