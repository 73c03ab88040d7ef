/*
 * Builds section data with task counters from database wrappers, one result per wrapper in input
 * order. The wrapper's section counter entity decides the section type and supplies the totals.
 * Its list of task counter entities is copied field by field into TaskCounterData.
 */
package ru.x5.mrm.home.data.mapper

import ru.x5.mrm.database.entities.wrapper.SectionEntitiesWithTaskCounters
import ru.x5.mrm.database.entities.enum_.TaskCounterEntityType
import ru.x5.mrm.home.data.model.SectionType
import ru.x5.mrm.home.data.model.SectionWithTaskCountersData
import ru.x5.mrm.home.data.model.TaskCounterData

object SectionWithTaskCountersMapper : (List<SectionEntitiesWithTaskCounters>) -> List<SectionWithTaskCountersData> {

	override fun invoke(
		entityWrapper: List<SectionEntitiesWithTaskCounters>
	): List<SectionWithTaskCountersData> {
		return entityWrapper.map { wrapper ->
			SectionWithTaskCountersData(
				type = when (TaskCounterEntityType.of(wrapper.sectionTaskCounterEntity.id)) {
					// A PROFILE counter maps to the EMPLOYEE section.
					TaskCounterEntityType.PROFILE -> SectionType.EMPLOYEE
					TaskCounterEntityType.STORE -> SectionType.STORE
				},
				inProgress = wrapper.sectionTaskCounterEntity.inProgress,
				overdue = wrapper.sectionTaskCounterEntity.overdue,
				completed = wrapper.sectionTaskCounterEntity.completed,
				taskCounters = wrapper.taskCounterEntities.map { counterEntity ->
					TaskCounterData(
						id = counterEntity.id,
						sectionId = counterEntity.sectionId,
						type = counterEntity.type,
						inProgress = counterEntity.inProgress,
						completedPercent = counterEntity.completedPercent,
						isHasOverdue = counterEntity.isHasOverdue,
					)
				}
			)
		}
	}
}
