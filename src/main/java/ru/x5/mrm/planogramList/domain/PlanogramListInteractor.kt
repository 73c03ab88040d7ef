/*
 * Hands loading off to the repository and exposes its planogram list stream, with each emitted
 * entity list turned into domain Planogram objects by PlanogramListMapper.
 */
package ru.x5.mrm.planogramList.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.planogramList.data.PlanogramListRepository

class PlanogramListInteractor(
	private val planogramListRepository: PlanogramListRepository
) {
	suspend fun load() {
		planogramListRepository.load()
	}

	fun subscribeOnPlanograms(): Flow<List<Planogram>> =
		planogramListRepository.subscribeOnPlanogramList().map(PlanogramListMapper)
}
