/*
 * Builds the common-info header state for the detail screen from a main-indicator model that may
 * be null. It must run inside composition because every title and the update frequency are read
 * through `stringResource`. All model fields are read with safe calls, so a null receiver still
 * yields a `Data` state, with each value produced by the extension converters applied to null.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.mappers

import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiDate
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.ui.asSignedValue
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_five_minutes
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_turnover_week_ago
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_turnover_year_ago
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_turnover_yesterday
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorDomainModel
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState

/**
 * Always returns three metrics in a fixed order: yesterday, week ago, year ago. The first title is
 * formatted with the model's date and has no lfl value. The week-ago and year-ago metrics show
 * `weekDelta` and `yearDelta` as signed values rather than the lfl fields. The update frequency
 * text is the same constant resource whatever the data.
 */
@Composable
fun MainIndicatorDomainModel?.toCommonInfoState(): UICommonInfoState.Data {
  return UICommonInfoState.Data(
    updateDateTime = this?.updatedAt.toUiWithTime(),
    updateFrequency = stringResource(Res.string.every_five_minutes),
    metrics =
      listOf(
        UIMetricItemState(
          title = stringResource(Res.string.main_indicators_turnover_yesterday, this?.date.toUiDate()),
          value = this?.currentValue.toUi(),
          lfl = null,
        ),
        UIMetricItemState(
          title = stringResource(Res.string.main_indicators_turnover_week_ago),
          value = this?.weekAgoValue.toUi(),
          lfl = this?.weekDelta.asSignedValue(),
        ),
        UIMetricItemState(
          title = stringResource(Res.string.main_indicators_turnover_year_ago),
          value = this?.yearAgoValue.toUi(),
          lfl = this?.yearDelta.asSignedValue(),
        ),
      ),
  )
}
