/*
 * Converts the RTO forecast sort between its domain and UI types in both directions, mapping each
 * enum constant to its same-named counterpart. The two whole-sort converters build their result by
 * calling the field and direction converters, so a domain sort turned into a UI sort and back
 * keeps the same field and direction. Each `when` is exhaustive with no else branch, so adding a
 * constant to either enum stops compilation until both directions have a matching case.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.mapper

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting.RtoForecastTSXOrderField
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting.RtoForecastTSXSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXSortUI

/**
 * Each domain field maps to the UI constant of the same name, one to one.
 */
internal fun RtoForecastTSXOrderField.toUi(): RtoForecastTSXOrderFieldUI =
    when (this) {
        RtoForecastTSXOrderField.RTO_CURRENT_PERIOD -> RtoForecastTSXOrderFieldUI.RTO_CURRENT_PERIOD
        RtoForecastTSXOrderField.RTO_LAST_PERIOD -> RtoForecastTSXOrderFieldUI.RTO_LAST_PERIOD
        RtoForecastTSXOrderField.RTO_LAST_YEAR -> RtoForecastTSXOrderFieldUI.RTO_LAST_YEAR
        RtoForecastTSXOrderField.RATIO_RTO_CURRENT_PERIOD -> RtoForecastTSXOrderFieldUI.RATIO_RTO_CURRENT_PERIOD
        RtoForecastTSXOrderField.RTO_RATIO_LFL_YEAR -> RtoForecastTSXOrderFieldUI.RTO_RATIO_LFL_YEAR
        RtoForecastTSXOrderField.PENETRATION_RTO_CURRENT_PERIOD -> RtoForecastTSXOrderFieldUI.PENETRATION_RTO_CURRENT_PERIOD
        RtoForecastTSXOrderField.PENETRATION_RTO_LFL_YEAR -> RtoForecastTSXOrderFieldUI.PENETRATION_RTO_LFL_YEAR
    }

/**
 * ASC and DESC become ASCENDING and DESCENDING, and DEFAULT stays DEFAULT, so a sort without an
 * explicit order is carried over rather than dropped.
 */
internal fun SortDirection.toUi(): UISortOrder =
    when (this) {
        SortDirection.ASC -> UISortOrder.ASCENDING
        SortDirection.DESC -> UISortOrder.DESCENDING
        SortDirection.DEFAULT -> UISortOrder.DEFAULT
    }

/**
 * Both parts go through the converters above, so any change to either enum mapping also applies
 * here.
 */
internal fun RtoForecastTSXSort.toUi(): RtoForecastTSXSortUI =
    RtoForecastTSXSortUI(
        field = field.toUi(),
        direction = direction.toUi(),
    )

/**
 * This is the inverse of the domain-to-UI field mapping, and the two must stay in step so that a
 * field survives the round trip.
 */
internal fun RtoForecastTSXOrderFieldUI.toDomain(): RtoForecastTSXOrderField =
    when (this) {
        RtoForecastTSXOrderFieldUI.RTO_CURRENT_PERIOD -> RtoForecastTSXOrderField.RTO_CURRENT_PERIOD
        RtoForecastTSXOrderFieldUI.RTO_LAST_PERIOD -> RtoForecastTSXOrderField.RTO_LAST_PERIOD
        RtoForecastTSXOrderFieldUI.RTO_LAST_YEAR -> RtoForecastTSXOrderField.RTO_LAST_YEAR
        RtoForecastTSXOrderFieldUI.RATIO_RTO_CURRENT_PERIOD -> RtoForecastTSXOrderField.RATIO_RTO_CURRENT_PERIOD
        RtoForecastTSXOrderFieldUI.RTO_RATIO_LFL_YEAR -> RtoForecastTSXOrderField.RTO_RATIO_LFL_YEAR
        RtoForecastTSXOrderFieldUI.PENETRATION_RTO_CURRENT_PERIOD -> RtoForecastTSXOrderField.PENETRATION_RTO_CURRENT_PERIOD
        RtoForecastTSXOrderFieldUI.PENETRATION_RTO_LFL_YEAR -> RtoForecastTSXOrderField.PENETRATION_RTO_LFL_YEAR
    }

/**
 * This is the inverse of SortDirection.toUi, so DESCENDING becomes DESC.
 */
internal fun UISortOrder.toDomain(): SortDirection =
    when (this) {
        UISortOrder.ASCENDING -> SortDirection.ASC
        UISortOrder.DESCENDING -> SortDirection.DESC
        UISortOrder.DEFAULT -> SortDirection.DEFAULT
    }

/**
 * Turns a UI sort back into a domain sort by converting the field and the direction separately.
 */
internal fun RtoForecastTSXSortUI.toDomain(): RtoForecastTSXSort =
    RtoForecastTSXSort(
        field = field.toDomain(),
        direction = direction.toDomain(),
    )
