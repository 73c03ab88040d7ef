/*
 * Holds a task being created as one kotlinx-serializable value: description, priority and deadline
 * are mutable and nullable, while the lists are read-only and default to empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The deadline is written and read as ISO-8601 text, and any property left out of the input takes
 * its default.
 */
@Serializable
data class Task(
    var fullDescription: String? = null,
    var priority: Priority? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class) var deadLine: LocalDateTime? = null,
    val requirements: List<Int> = listOf(),
    val photos: List<String> = listOf(),
    val attachments: List<AttachmentWrapper> = listOf(),
    val departments: List<Department> = listOf(),
    val employees: List<Employee> = listOf(),
    val productList: List<Product> = listOf()
)
