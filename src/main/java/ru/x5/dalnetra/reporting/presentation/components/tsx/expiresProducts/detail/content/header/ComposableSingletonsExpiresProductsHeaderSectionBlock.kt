/*
 * Holds two composable lambdas used by the expiring-products detail header. One draws a metric
 * shimmer labelled with the header-total string resource. The other renders the header section
 * block twice, first in its loading state and then in its content state built from fixed sample
 * strings. Neither lambda reads outside state, so both behave the same on every call.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_header_total
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.ExpiresProductsHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.model.ExpiresProductsUI

/**
 * Each lambda is a val on an object, so it is created once when the object first loads, and every
 * reader gets that same instance.
 */
object `ComposableSingletons$ExpiresProductsHeaderSectionBlockKt` {

    // Shimmer placeholder shown inside the metric card while loading
    internal val `lambda$975526954`: @Composable ColumnScope.() -> Unit = {
        MetricItemShimmer(
            stringResource(Res.string.expires_products_detail_header_total)
        )
    }

    // Preview content: loading state followed by a filled state
    internal val `lambda$432943173`: @Composable FlowColumnScope.() -> Unit = {
        ExpiresProductsHeaderSectionBlock(
            ExpiresProductsHeaderState.Loading
        )
        ExpiresProductsHeaderSectionBlock(
            ExpiresProductsHeaderState.Content(
                ExpiresProductsUI(
                    "408",
                    "19 сентября, 15:44"
                )
            )
        )
    }
}
