/*
 * Maps shelf-check detail entities to domain items one for one, keeping their order, and turns
 * task event, state and unit into domain types.
 */
package ru.x5.mrm.statistic.checkShelf.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.database.entities.StatisticCheckShelfDetailEntity
import ru.x5.mrm.statistic.main.domain.StatisticCheckShelfType

object StatisticCheckShelfEntityToCheckShelfItemMapper : (List<StatisticCheckShelfDetailEntity>) -> List<StatisticCheckShelfItem> {
    override fun invoke(entities: List<StatisticCheckShelfDetailEntity>) = entities.map {
        with(it) {
            // A null state stays null and is never passed to StateType.of, while unit is always
            // passed to ProductUnit.of.
            StatisticCheckShelfItem(
                id,
                StatisticCheckShelfType.of(taskEvent),
                createdAt,
                assignedTo,
                state?.let { stateItem -> StateType.of(stateItem) },
                leftOver,
                ProductUnit.of(unit)
            )
        }
    }
}
