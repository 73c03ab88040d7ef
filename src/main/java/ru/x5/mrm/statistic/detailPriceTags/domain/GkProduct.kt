package ru.x5.mrm.statistic.detailPriceTags.domain

import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.helper.PromotionType

/**
 * Продукт ГК
 *
 * @property plu - артикул
 * @property title - название
 * @property categoryCode - код категории
 * @property categoryName - название категории
 * @property price - цена
 * @property oldPrice - цена из штрих кода
 * @property regularPrice - цена без скидки
 * @property stock - наличие
 * @property unit - единица измерения
 * @property priceTagType - действие с ценником
 * @property promotion - акция
 */
class GkProduct(
    val plu: String?,
    val title: String?,
    val categoryCode: String?,
    val categoryName: String?,
    val price: Float?,
    val oldPrice: Float?,
    val regularPrice: Float?,
    val stock: Float?,
    val unit: String?,
    val priceTagType: PriceTagActionType,
    val promotion: PromotionType?
)
