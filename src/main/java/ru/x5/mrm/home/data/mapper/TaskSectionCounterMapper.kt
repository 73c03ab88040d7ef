/*
 * Reduces a section wrapper to its in-progress count, ignoring the other totals and the child
 * counters.
 */
package ru.x5.mrm.home.data.mapper

import ru.x5.mrm.database.entities.wrapper.SectionEntitiesWithTaskCounters

object TaskSectionCounterMapper : (SectionEntitiesWithTaskCounters) -> Int {
	override fun invoke(entitiy: SectionEntitiesWithTaskCounters): Int {
		return entitiy.sectionTaskCounterEntity.inProgress
	}
}
