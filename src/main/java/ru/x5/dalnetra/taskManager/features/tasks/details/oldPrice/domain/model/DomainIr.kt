package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

/**
 * Модель промо N шт = Х руб
 *
 * @property n сколько минимум единиц нужно купить, чтобы получить промо
 * @property price цена за N единиц
 * @property cardPrice цена за N единиц по карте
 * @property expirationDate дата окончания промо
 * @property discountPercent процент скидки по карте
 *
 */
@Deprecated("")
data class DomainIr(
    val n : Int?,
    val price : Float?,
    val cardPrice : Float?,
    val expirationDate : String?,
    val discountPercent : Int?
)
