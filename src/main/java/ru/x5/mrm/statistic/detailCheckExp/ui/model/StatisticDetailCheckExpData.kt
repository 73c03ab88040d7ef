/*
 * Holds a screen's subtype strings, filter buttons and an optional product list that defaults to
 * null.
 */
package ru.x5.mrm.statistic.detailCheckExp.ui.model

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.statistic.detailCheckExp.domain.StatisticDetailCheckExpProduct

class StatisticDetailCheckExpData(
    val subtype: List<String>,
    val productList: List<StatisticDetailCheckExpProduct>? = null,
    val filters: List<ButtonData>
)
