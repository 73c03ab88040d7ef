package ru.x5.mrm.rollcages.manage.domain.rollcage.model

import ru.x5.mrm.rollcages.manage.domain.product.model.RollCageProduct

/**
 * Ротационная клетка с товарами
 *
 * @property id ИД
 * @property number номер
 * @property status статус
 */
data class RollCageWithProducts(
    val id: String,
    val number: String?,
    val department: String?,
    val status: RollCageStatus,
    val products: List<RollCageProduct>
) {

    /** Признак того, можно ли редактировать РК */
    val mayBeChanged: Boolean
        get() = status in listOf(RollCageStatus.FREE, RollCageStatus.ON_STOCK)

}
