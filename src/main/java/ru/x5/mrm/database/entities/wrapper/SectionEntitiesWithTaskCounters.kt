/*
 * Room result type that loads a section counter with the task counters whose section_id equals its
 * id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.SectionTaskCounterEntity
import ru.x5.mrm.database.entities.TaskCounterEntity

/**
 * A section without task counters gets an empty list.
 */
class SectionEntitiesWithTaskCounters(
    @Embedded
    val sectionTaskCounterEntity: SectionTaskCounterEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "section_id"
    )
    val taskCounterEntities: List<TaskCounterEntity>
)
