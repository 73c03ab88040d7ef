/*
 * Holds the query for loading price tag statistics: the detail parameters, plus a mutable type
 * selection and an optional creation date that the view model rewrites when filters change.
 */
package ru.x5.mrm.statistic.priceTags.ui.model

import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.priceTags.domain.StatisticPriceTagType
import java.util.Date

class StatisticPriceTagParameters(
    val detailParams: StatisticDetailParameters,
    var selectedTypes: MutableList<StatisticPriceTagType> = mutableListOf(
        StatisticPriceTagType.CORRECT_DONE, StatisticPriceTagType.WRONG_TOTAL,
        StatisticPriceTagType.WRONG_DONE, StatisticPriceTagType.REPLACED_DONE
    ),
    var createdAt: Date? = null
)
