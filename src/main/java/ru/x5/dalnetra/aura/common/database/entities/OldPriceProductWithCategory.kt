/*
 * Pairs an old-price product row with the category it belongs to, so both can be read together.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
class OldPriceProductWithCategory(
    val entity: OldPriceProductEntity,
    val category: CategoryEntity
)
