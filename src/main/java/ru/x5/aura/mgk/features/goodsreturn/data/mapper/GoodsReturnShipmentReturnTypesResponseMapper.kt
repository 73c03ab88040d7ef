/*
 * Maps the response that lists shipment return types into the domain model. The default type and
 * every available type go through the same helper, so each carries just a code and a description.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnShipmentReturnTypesResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnShipmentReturnType
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnShipmentReturnTypes

class GoodsReturnShipmentReturnTypesResponseMapper : Mapper<GoodsReturnShipmentReturnTypesResponse, GoodsReturnShipmentReturnTypes> {

    override fun map(t: GoodsReturnShipmentReturnTypesResponse): GoodsReturnShipmentReturnTypes {
        // The default type is mapped on its own, so it is present in the result even if the
        // available list does not contain it.
        return GoodsReturnShipmentReturnTypes(
            availableTypes = t.availableTypes.map(::mapReturnType),
            defaultType = mapReturnType(t.defaultType),
        )
    }

    private fun mapReturnType(
        type: GoodsReturnShipmentReturnTypesResponse.ReturnTypeResponse,
    ): GoodsReturnShipmentReturnType {
        return GoodsReturnShipmentReturnType(
            code = type.code,
            description = type.description,
        )
    }
}
