/*
 * Builds the summary-card state for the RTO forecast detail screen from the forecast summary
 * domain model. It makes three metric tiles: plan, fact and forecast. Each is titled from string
 * resources, which is why the mapper must run inside composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.mappers

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.analytics.common.ui.asSignedValue
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.percentage_sign
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_info_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_info_forecast
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_info_plan
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RtoForecastCommonInfoDomainModel
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState

/**
 * The receiver is nullable, and every field is read through this?, so a null model still yields a
 * Data state with all three tiles. What each value then shows depends on how toUi handles null.
 * The plan tile never has an lfl. The fact tile always has a neutral lfl, built from
 * turnoverPercent with a sign added. The forecast tile's lfl is created only when the model and
 * turnoverMotivationPlanPercent are both non-null; otherwise it is null. Within that call, missing
 * sums fall back to 0. For example, a null forecast with a plan of 1000 passes predictSum 0 and
 * goalSum 1000.
 */
@Composable
internal fun RtoForecastCommonInfoDomainModel?.toCommonInfoState() = UICommonInfoState.Data(
    updateDateTime = this?.updatedAt.toUiWithTime(),
    metrics = listOf(
        UIMetricItemState(
            title = stringResource(Res.string.rto_forecast_details_info_plan),
            value = this?.motivationPlanRub.toUi(),
            lfl = null,
        ),
        UIMetricItemState(
            title = stringResource(Res.string.rto_forecast_details_info_fact),
            value = this?.turnoverRub.toUi(),
            lfl = UISignedValueState.Neutral(
                value = this?.turnoverPercent.toUi().toPercentageWithSign()
            )
        ),
        UIMetricItemState(
            title = stringResource(Res.string.rto_forecast_details_info_forecast),
            value = this?.turnoverForecastRub.toUi(),
            lfl = this?.turnoverMotivationPlanPercent?.asSignedValue(
                postfix = stringResource(Res.string.percentage_sign),
                predictSum = this.turnoverForecastRub ?: 0,
                goalSum = this.motivationPlanRub ?: 0
            )
        )
    )
)
