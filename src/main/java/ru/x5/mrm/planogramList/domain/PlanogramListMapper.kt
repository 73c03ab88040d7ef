/*
 * Converts planogram entities into domain Planogram objects one for one, keeping their order and
 * parsing both timestamps with one shared date-time pattern.
 */
package ru.x5.mrm.planogramList.domain

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.PlanogramEntity

object PlanogramListMapper : (List<PlanogramEntity>) -> List<Planogram> {

	override fun invoke(entities: List<PlanogramEntity>): List<Planogram> {
		return entities.map {
			Planogram(
				id = it.id,
				number = it.number,
				name = it.name,
				itemCount = it.itemCount,
				categoryIds = it.categories.toList(),
				updatedAt = it.updatedAt?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
				completedAt = it.completedAt?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
			)
		}
	}
}
