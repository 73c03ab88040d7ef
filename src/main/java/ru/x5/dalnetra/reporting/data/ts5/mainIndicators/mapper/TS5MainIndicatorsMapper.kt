/*
 * Builds the widget domain model from the API response by mapping traffic, average check and
 * turnover into MainIndicatorDomainModel values with the same field layout. All three share the
 * response's todayDate and updateTime, while the values, deltas, LFL figures and color come from
 * each indicator's own block. Each indicator is mapped on its own, so a missing block leaves only
 * that field null.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators.mapper

import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models.ColorEnum
import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models.MainIndicatorsApiModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.WidgetColor

object TS5MainIndicatorsMapper: (MainIndicatorsApiModel) -> MainIndicatorsDomainModel{
    override fun invoke(apiModel: MainIndicatorsApiModel): MainIndicatorsDomainModel {
        // If stats is null, all three indicators are null; if stats exists but, for example,
        // turnover is null, turnOver is null while traffic and avgCheck are still built.
        return MainIndicatorsDomainModel(
            traffic = apiModel.stats?.traffic?.let {
                // The color comes from the week LFL color, and a null lflWeekColor falls back to
                // ColorEnum.Grey before conversion.
                MainIndicatorDomainModel(
                    date = apiModel.todayDate,
                    currentValue = it.today,
                    weekAgoValue = it.oneWeekAgo,
                    yearAgoValue = it.oneYearAgo,
                    weekDelta = it.weekDelta,
                    weekLfl = it.lflWeekAgo,
                    yearLfl = it.lflYearAgo,
                    yearDelta = it.yearDelta,
                    color = toWidgetColor( it.lflWeekColor ?: ColorEnum.Grey),
                    updatedAt = apiModel.updateTime
                )
            },
            avgCheck = apiModel.stats?.avgCheck?.let {
                MainIndicatorDomainModel(
                    date = apiModel.todayDate,
                    currentValue = it.today,
                    weekAgoValue = it.oneWeekAgo,
                    yearAgoValue = it.oneYearAgo,
                    weekDelta = it.weekDelta,
                    weekLfl = it.lflWeekAgo,
                    yearLfl = it.lflYearAgo,
                    yearDelta = it.yearDelta,
                    color = toWidgetColor(it.lflWeekColor ?: ColorEnum.Grey),
                    updatedAt = apiModel.updateTime)
            },
            turnOver = apiModel.stats?.turnover?.let {
                MainIndicatorDomainModel(
                    date = apiModel.todayDate,
                    currentValue = it.today,
                    weekAgoValue = it.oneWeekAgo,
                    yearAgoValue = it.oneYearAgo,
                    weekDelta = it.weekDelta,
                    weekLfl = it.lflWeekAgo,
                    yearLfl = it.lflYearAgo,
                    yearDelta = it.yearDelta,
                    color = toWidgetColor(it.lflWeekColor ?: ColorEnum.Grey),
                    updatedAt = apiModel.updateTime
                )
            })
    }
    /**
     * The when has no else branch, so adding a ColorEnum constant stops this from compiling until
     * it is mapped to a WidgetColor.
     */
    private fun toWidgetColor(colorEnum: ColorEnum):WidgetColor = when(colorEnum){
        ColorEnum.Red -> WidgetColor.Red
        ColorEnum.Green -> WidgetColor.Green
        ColorEnum.Grey -> WidgetColor.Grey
    }
}
