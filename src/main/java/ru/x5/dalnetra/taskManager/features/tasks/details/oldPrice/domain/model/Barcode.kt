package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

/**
 * Модель баркода
 */
@Deprecated("")
class Barcode(
    val price : Float?,
    val netWeight : Float?,
    val expirationDateTime : String?,
    val layoutCorrect : String?
)
