/*
 * Maps a network sale response to the domain PersonalSale; the object is itself a function, so it
 * can be passed wherever a (PersonalSaleResponse) -> PersonalSale is expected.
 */
package ru.x5.una.features.processes.personalsales.data.mapper

import java.time.ZonedDateTime

import ru.x5.una.features.processes.personalsales.data.api.response.PersonalSaleResponse
import ru.x5.una.features.processes.personalsales.domain.model.PersonalSale
import ru.x5.una.features.products.common.data.mapper.ProductUnitResponseMapper
import ru.x5.una.features.products.common.domain.model.ProductUnit

internal object PersonalSaleResponseMapper : (PersonalSaleResponse) -> PersonalSale {

    /**
     * A null unit becomes ST. createdAt must include a zone or offset, and only its local time is
     * kept, so 10:00+03:00 stays 10:00. An unparsable value throws DateTimeParseException.
     */
    override fun invoke(response: PersonalSaleResponse): PersonalSale = with(response) {
        PersonalSale(
            id = id,
            plu = plu,
            productName = productName,
            count = count,
            unit = unit?.let(ProductUnitResponseMapper) ?: ProductUnit.ST,
            photoThumbnail = photos?.thumbnail,
            photoFullSize = photos?.fullSize,
            createdAt = ZonedDateTime.parse(createdAt).toLocalDateTime(),
        )
    }
}
