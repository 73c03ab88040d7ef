/*
 * Bundles a subtype list, an optional product list and filter buttons as one input for building
 * screen state.
 */
package ru.x5.mrm.statistic.detailCheckShelf.ui.model

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.statistic.detailCheckShelf.domain.StatisticDetailCheckShelfProduct

class StatisticDetailCheckShelfData(
    val subtype: List<String>,
    val productList: List<StatisticDetailCheckShelfProduct>? = null,
    val filters: List<ButtonData>
)
