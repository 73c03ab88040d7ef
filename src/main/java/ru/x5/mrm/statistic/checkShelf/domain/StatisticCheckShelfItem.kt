/*
 * Holds one shelf-check statistic record, where every field except id and type may be null.
 */
package ru.x5.mrm.statistic.checkShelf.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.statistic.main.domain.StatisticCheckShelfType
import java.util.Date

/**
 * A plain class rather than a data class, so two instances compare by identity.
 */
class StatisticCheckShelfItem(
    val id: Int,
    val checkShelfType: StatisticCheckShelfType,
    val createdAt: Date?,
    val assignedTo: String?,
    val state: StateType?,
    val leftOver: Float?,
    val unit: ProductUnit?
)
