/*
 * Holds a date plus begin and end times, all as LocalDateTime values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

import kotlinx.datetime.LocalDateTime

class Schedule(
    val date: LocalDateTime,
    val timeBegin: LocalDateTime,
    val timeEnd: LocalDateTime,
)
