package ru.x5.mrm.database.entities

import java.time.LocalDateTime

/**
 * Партия (стек) позиции задания замены ценников
 *
 * @property id Композитный айди. Состоит из id задания, id позиции в задании и даты годности в ISO.
 * @property taskId [ExpirationDateTaskEntity.id]
 * @property itemId [ExpirationDateTaskItemEntity.id]
 * @property taskItemId [ExpirationDateItemEntity.id]
 * @property dateExpire [ExpirationDateTaskItemStackDto.dateExpire]
 * @property supplyNumber [ExpirationDateTaskItemStackDto.supplyNumber]
 * @property quantity [ExpirationDateTaskItemStackDto.quantity]
 * @property statusTask [ExpirationDateTaskItemStackDto.statusTask]
 * @property isChecked Промаркирован ли товар
 */
class ExpirationDateItemStackEntity(
    val id: String,
    val taskId: String,
    val itemId: String,
    val taskItemId: String,
    val dateExpire: LocalDateTime,
    val supplyNumber: String?,
    val quantity: Float,
    val statusTask: String,
    val isChecked: Boolean
)
