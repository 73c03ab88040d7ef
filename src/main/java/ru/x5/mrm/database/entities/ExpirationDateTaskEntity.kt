package ru.x5.mrm.database.entities

import java.time.LocalDateTime

/**
 * Задание замены ценников
 *
 * @property id [ExpirationDateTaskDto.id]
 * @property name [ExpirationDateTaskDto.name]
 * @property typeCode [ExpirationDateTaskDto.typeCode]
 * @property typeName [ExpirationDateTaskDto.typeName]
 * @property typeDescription [ExpirationDateTaskDto.typeDescription]
 * @property createdAt [ExpirationDateTaskDto.createdAt]
 * @property updatedAt [ExpirationDateTaskDto.updatedAt]
 * @property deadline [ExpirationDateTaskDto.deadline]
 * @property priority [ExpirationDateTaskDto.priority]
 * @property shortDescription [ExpirationDateTaskDto.shortDescription]
 * @property fullDescription [ExpirationDateTaskDto.fullDescription]
 * @property state [ExpirationDateTaskDto.state]
 * @property creator [ExpirationDateTaskDto.creator]
 * @property department [ExpirationDateTaskDto.department]
 * @property instruction [ExpirationDateTaskDto.instruction]
 * @property assignedTo [ExpirationDateTaskDto.assignedTo]
 */
class ExpirationDateTaskEntity(
    val id: String,
    val name: String,
    val typeCode: String,
    val typeName: String?,
    val typeDescription: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val deadline: LocalDateTime,
    val priority: Int,
    val shortDescription: String,
    val fullDescription: String,
    val state: String,
    val creator: Int?,
    val department: Int,
    val instruction: String?,
    val assignedTo: Int
)
