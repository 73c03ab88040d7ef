/*
 * Fetches suppliers whose name or id contains the given text from the API and maps each response
 * to a domain Supplier. The prerequisites list only decides the recyclables flag passed to the
 * API.
 */
package ru.x5.aura.mgk.features.movementsparticipants.data.repository

import ru.x5.aura.mgk.features.movementsparticipants.data.api.GoodsMovementParticipantApi
import ru.x5.aura.mgk.features.movementsparticipants.data.mapper.SupplierMapper
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.aura.mgk.features.movementsparticipants.domain.repository.GoodsMovementParticipantRepository

internal class GoodsMovementParticipantRepositoryImpl(
	private val goodsMovementParticipantApi: GoodsMovementParticipantApi,
	private val supplierMapper: SupplierMapper
) : GoodsMovementParticipantRepository {

	override suspend fun getSuppliersByNameOrId(nameOrIdContains: String, prerequisites: List<Supplier.Prerequisites>): List<Supplier> {
		// True when WORK_WITH_RECYCLABLES is among the prerequisites, otherwise null and never
		// false; any other prerequisite value has no effect here.
		val workWithRecyclables = if (prerequisites.contains(Supplier.Prerequisites.WORK_WITH_RECYCLABLES)) true else null
		return goodsMovementParticipantApi.getSuppliersByIdOrName(
			nameOrIdContains,
			workWithRecyclables
		)
			.map(supplierMapper::map)
	}
}
