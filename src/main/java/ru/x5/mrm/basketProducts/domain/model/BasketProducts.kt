/*
 * Domain basket header holding an id and a name, filled by BasketProductsMapper.
 */
package ru.x5.mrm.basketProducts.domain.model

data class BasketProducts(
    val id: Long,
    val name: String
)
