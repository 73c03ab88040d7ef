/*
 * Returns three fixed DC suppliers after suspending for one second, filtered by the query string.
 */
package ru.x5.aura.mgk.features.movementsparticipants.data.api

import kotlinx.coroutines.delay
import ru.x5.aura.mgk.features.movementsparticipants.data.api.model.SupplierResponse

internal class GoodsMovementParticipantApiMock {

	suspend fun getSupplierList(query: String): List<SupplierResponse> {
		delay(1000)
		return listOf(
			SupplierResponse("1", "SupplierResponse 1", "DC"),
			SupplierResponse("2", "SupplierResponse 2", "DC"),
			SupplierResponse("3", "SupplierResponse 3", "DC"),
		)
			.filter {
			// An empty query keeps all three; otherwise a case-sensitive substring match on id or
			// name, with a null name counting as empty.
			query.isEmpty() or (it.id.contains(query) or (it.name ?: "").contains(query))
		}
	}
}
