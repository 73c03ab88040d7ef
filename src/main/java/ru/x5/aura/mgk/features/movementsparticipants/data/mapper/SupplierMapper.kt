/*
 * Converts a supplier response into a domain Supplier, turning a null name into an empty string
 * and resolving the raw type code through Supplier.Type.getByTypeCode.
 */
package ru.x5.aura.mgk.features.movementsparticipants.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.movementsparticipants.data.api.model.SupplierResponse
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier

internal class SupplierMapper : Mapper<SupplierResponse, Supplier> {

	override fun map(t: SupplierResponse): Supplier {
		return Supplier(
			name = t.name ?: "",
			id = t.id,
			type = Supplier.Type.getByTypeCode(t.type)
		)
	}
}
