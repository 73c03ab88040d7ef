/*
 * Plain holder that bundles section counters, task counters and an optional store counter.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.SectionTaskCounterEntity
import ru.x5.mrm.database.entities.StoreCounterEntity
import ru.x5.mrm.database.entities.TaskCounterEntity

/**
 * storeCounter is nullable, so callers must handle a missing store counter.
 */
class SectionEntitiesWrapper(
    val sectionTaskCounterEntity: List<SectionTaskCounterEntity>,
    val taskCounterEntity: List<TaskCounterEntity>,
    val storeCounter: StoreCounterEntity?
)
