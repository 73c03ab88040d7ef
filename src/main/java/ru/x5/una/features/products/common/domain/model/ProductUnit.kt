/*
 * Defines the product units that both mappers produce and that the UI model carries.
 */
package ru.x5.una.features.products.common.domain.model

enum class ProductUnit {
    ST,
    KG,
    UP,
}
