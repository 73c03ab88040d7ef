/*
 * Converts a domain personal sale into its UI model, copying each field and passing the creation
 * time through withLocalTimeZone.
 */
package ru.x5.una.features.processes.personalsales.presentation.mapper

import ru.x5.una.features.processes.personalsales.domain.model.PersonalSale
import ru.x5.una.features.processes.personalsales.presentation.model.UiPersonalSale
import ru.x5.una.utils.date.withLocalTimeZone

object PersonalSaleUiMapper : (PersonalSale) -> UiPersonalSale {
    override fun invoke(sale: PersonalSale): UiPersonalSale = with(sale) {
        // Arguments are positional, so their order must match the UiPersonalSale constructor.
        UiPersonalSale(
            id,
            plu,
            unit,
            productName,
            count,
            photoThumbnail,
            createdAt.withLocalTimeZone(),
        )
    }
}
