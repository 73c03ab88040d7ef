/*
 * User-driven events: an initialisation with detail parameters, a filter click, and the chosen
 * filters with an optional creation date.
 */
package ru.x5.mrm.statistic.checkExpiration.ui.model

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters

sealed class StatisticCheckExpirationUIEvent {

    class Init(val params: StatisticDetailParameters) : StatisticCheckExpirationUIEvent()

    object FilterClicked : StatisticCheckExpirationUIEvent()

    class FiltersSelected(
        val multiChoiceFilters: List<ButtonData>,
        val creationDate: Long?,
    ) : StatisticCheckExpirationUIEvent()
}
