package ru.x5.mrm.writeOff.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.domain.product.model.ProductRequest
import ru.x5.mrm.writeOff.details.domain.GkProduct

object GkProductToProductRequestMapper : Function1<GkProduct, ProductRequest> {

    /**
     * An unrecognised unit code makes ProductUnit.of yield null, so the request then carries a
     * null unit.
     */
    override fun invoke(response: GkProduct): ProductRequest {
        val unitOfMeasure = ProductUnit.of(response.unitOfMeasureCode)

        return ProductRequest(
            plu = response.plu,
            title = response.fullName,
            categoryCode = response.merchandiseGroupId,
            price = response.sellingPrice,
            oldPrice = response.oldPrice,
            unit = unitOfMeasure?.code
        )
    }
}
