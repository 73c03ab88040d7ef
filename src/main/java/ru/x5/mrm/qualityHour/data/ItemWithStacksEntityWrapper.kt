/*
 * Pairs one quality hour item entity with its stack entities, as returned by
 * ResponseToQualityHourItemWithItemStackMapper.
 */
package ru.x5.mrm.qualityHour.data

import ru.x5.mrm.database.entities.QualityHourItemEntity
import ru.x5.mrm.database.entities.QualityHourItemStackEntity

class ItemWithStacksEntityWrapper(
    val item: QualityHourItemEntity,
    val stacks: List<QualityHourItemStackEntity>,
)
