/*
 * Resolves a basket type string to a DataBasketType entry by matching enum names.
 */
package ru.x5.mrm.basketProducts.data.repository.mapper

import ru.x5.mrm.basketProducts.data.repository.model.DataBasketType

internal object DataBasketTypeMapper : (String) -> DataBasketType {

    override fun invoke(type: String): DataBasketType {
        // The input is upper-cased before comparison, so a string matching no entry name gives
        // UNKNOWN instead of failing.
        return DataBasketType.entries.firstOrNull { it.name == type.uppercase() }
            ?: DataBasketType.UNKNOWN
    }
}
