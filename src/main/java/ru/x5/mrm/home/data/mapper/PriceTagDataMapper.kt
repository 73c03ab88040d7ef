/*
 * Converts stored price tag entities into PriceTagData, giving one result per entity in the same
 * order.
 */
package ru.x5.mrm.home.data.mapper

import ru.x5.mrm.database.entities.PriceTagEntity
import ru.x5.mrm.home.data.model.PriceTagData

object PriceTagDataMapper : (List<PriceTagEntity>) -> List<PriceTagData> {

	override fun invoke(entities: List<PriceTagEntity>): List<PriceTagData> {
		// An empty entity list gives an empty result.
		return entities.map(::mapToPriceTagData)
	}

	/**
	 * Renames productName to name and photo to photoUrl, while plu and layoutTypeName copy across
	 * unchanged.
	 */
	private fun mapToPriceTagData(entity: PriceTagEntity): PriceTagData {
		return PriceTagData(
			plu = entity.plu,
			name = entity.productName,
			photoUrl = entity.photo,
			layoutTypeName = entity.layoutTypeName
		)
	}
}
