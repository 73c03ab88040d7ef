/*
 * Builds the common info header for the RTO forecast detail from the widget data: the update time
 * plus three metric rows for plan, fact and forecast. The titles come from Compose resource
 * strings through stringResource, which is why the mapper is a composable function and can only be
 * called during composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.mapper

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_detail_fact_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_detail_forecast_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_detail_plan
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXDetailWidgetUIData

@Composable
internal fun RtoForecastTSXDetailWidgetUIData.toCommonInfoState(): UICommonInfoState.Data {
    // Rows are listed as plan, fact, forecast. The plan row has no comparison value because its
    // lfl is null. The fact row carries progress and the forecast row carries percentPredict, and
    // each is wrapped as Neutral rather than as a signed state.
    return UICommonInfoState.Data(
        updateDateTime = updatedAt,
        metrics = listOf(
            UIMetricItemState(
                title = stringResource(Res.string.rto_forecast_detail_plan),
                value = goalSum,
                lfl = null
            ),
            UIMetricItemState(
                title = stringResource(Res.string.rto_forecast_detail_fact_value),
                value = factSum,
                lfl = UISignedValueState.Neutral(progress)
            ),
            UIMetricItemState(
                title = stringResource(Res.string.rto_forecast_detail_forecast_value),
                value = predictSum,
                lfl = UISignedValueState.Neutral(percentPredict)
            ),
        )
    )
}
