/*
 * Holds the filter for a check-shelf statistics request: the detail parameters, the task types and
 * states to include, and an optional creation date, all of which the repository turns into query
 * values.
 */
package ru.x5.mrm.statistic.checkShelf.data

import java.util.Date

import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.main.domain.StatisticCheckShelfType

/**
 * The defaults select three task types and eight states, and while createdAt stays null the
 * request is sent without a creation-date filter.
 */
class StatisticCheckShelfParameters(
    val detailParams: StatisticDetailParameters,
    var selectedTypes: MutableList<StatisticCheckShelfType> = mutableListOf(
        StatisticCheckShelfType.LOW_SELLING_IN_BASKET,
        StatisticCheckShelfType.SUPER_PRICE_FAILING,
        StatisticCheckShelfType.DASHBOARD_STOPPED_FRESH
    ),
    var createdAt: Date? = null,
    var selectedStates: MutableList<StateType> = mutableListOf(
        StateType.NEW,
        StateType.PROGRESS,
        StateType.PAUSE,
        StateType.READY,
        StateType.REVIEW,
        StateType.OVERDUE,
        StateType.COMPLETED,
        StateType.REOPENED
    )
)
