package ru.x5.mrm.writeOffGk.domain.model

import java.time.LocalDateTime

/**
 * Пачка маркированных позиций.
 *
 * @property [productionDate] - дата производства
 *
 * @property [expirationDate] - срок годности
 *
 * @property [addedWithDM] - признак того, сканировалась ли позиция при помощи сканера ДМ
 *
 * @property [countedQuantity] - количество посчитанных позиций
 */
class WriteOffDocumentPositionMarkingStack(
    val productionDate: LocalDateTime? = null,
    val expirationDate: LocalDateTime? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null
)
