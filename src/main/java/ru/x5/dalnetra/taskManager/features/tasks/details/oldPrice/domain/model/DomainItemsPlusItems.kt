package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

/**
 * Модель промо М+Н
 *
 * @property m сколько минимум единиц нужно купить, чтобы получить промо
 * @property n сколько единиц получаешь по промо акции
 * @property price цена за нужное кол-во единиц
 * @property cardPrice цена за нужное кол-во единиц по карте
 * @property expirationDate дата окончания промо
 *
 */
@Deprecated("")
data class DomainItemsPlusItems(
    val m : Int?,
    val n : Int?,
    val price : Float?,
    val cardPrice : Float?,
    val expirationDate : String?,
)
