/*
 * Copies a supermarket database entity field by field into the domain Supermarket without any
 * conversion.
 */
package ru.x5.mrm.supermarket.general.domain

import ru.x5.mrm.database.entities.SupermarketEntity

/**
 * Маппер прокидывающий данные из entity в dto
 */
object EntityToSupermarketMapper : (SupermarketEntity) -> Supermarket {

    override fun invoke(entity: SupermarketEntity): Supermarket {
        // Named arguments bind each entity value to the constructor parameter of the same name, so
        // parameter order doesn't matter.
        return Supermarket(
            name = entity.name,
            phone = entity.phone,
            additionalNumber = entity.additionalNumber,
            email = entity.email,
            address = entity.address,
            sapCode = entity.sapCode
        )
    }
}
