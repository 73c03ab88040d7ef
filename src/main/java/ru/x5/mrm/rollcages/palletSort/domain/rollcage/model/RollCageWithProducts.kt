package ru.x5.mrm.rollcages.palletSort.domain.rollcage.model

import ru.x5.mrm.rollcages.palletSort.domain.product.model.RollCageProduct

/** Стеллаж с привзанными к нему товарами
 *
 * @property rollCage стеллаж
 * @property products список товаров стеллажа
 * */
class RollCageWithProducts(
    val rollCage: RollCage,
    val products: List<RollCageProduct>
)
