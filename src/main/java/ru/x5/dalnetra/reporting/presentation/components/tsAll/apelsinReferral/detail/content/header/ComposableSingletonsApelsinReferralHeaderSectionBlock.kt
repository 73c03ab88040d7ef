/*
 * Holds two shared composable lambdas for the Apelsin referral header section. The first draws a
 * shimmer placeholder for the estimated income metric inside a ColumnScope. The second lays out
 * ApelsinReferralHeaderSectionBlock twice in a FlowColumnScope: first in the Loading state, then
 * in the Content state. The Content state is built from a fixed ApelsinReferralModel that toUI
 * maps into UI form. Both blocks use WidgetType.APELSIN_REFERRAL_TS5.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_estimated_income
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.model.ApelsinReferralModel
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.ApelsinReferralHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.widget.mapper.toUI

/**
 * Each lambda is a val of this object, so it is created once and the same instance is reused
 * wherever it is passed. The second lambda still builds its model, including the value from
 * LocalDateTime.now(), each time it is invoked, not when the object is initialized.
 */
object `ComposableSingletons$ApelsinReferralHeaderSectionBlockKt` {

    // Shimmer placeholder for the estimated income metric card
    internal val `lambda$302749395`: @Composable ColumnScope.() -> Unit = {
        MetricItemShimmer(stringResource(Res.string.apelsin_ref_detail_estimated_income))
    }

    // Preview content: header in loading and in filled state
    @OptIn(ExperimentalLayoutApi::class)
    internal val `lambda$-1822634794`: @Composable FlowColumnScope.() -> Unit = {
        ApelsinReferralHeaderSectionBlock(
            ApelsinReferralHeaderState.Loading,
            WidgetType.APELSIN_REFERRAL_TS5
        )
        ApelsinReferralHeaderSectionBlock(
            ApelsinReferralHeaderState.Content(
                ApelsinReferralModel(
                    1,
                    1,
                    1,
                    1,
                    LocalDateTime.now(),
                    "март",
                    "∼1500₽",
                    "black",
                    "приглашено: 161 ・ покупки ≥ 1 000 ₽: 11"
                ).toUI()
            ),
            WidgetType.APELSIN_REFERRAL_TS5
        )
    }
}
