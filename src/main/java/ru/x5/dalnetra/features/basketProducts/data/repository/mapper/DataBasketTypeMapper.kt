/*
 * Uppercases the type string and returns the BasketType entry with exactly that name, or
 * BasketType.UNKNOWN when none matches.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.mapper

import ru.x5.dalnetra.features.basketProducts.domain.model.BasketType

internal object DataBasketTypeMapper {
	operator fun invoke(type: String): BasketType =
		type.uppercase().let { uppercaseType ->
			BasketType.entries.firstOrNull { it.name == uppercaseType } ?: BasketType.UNKNOWN
		}
}
