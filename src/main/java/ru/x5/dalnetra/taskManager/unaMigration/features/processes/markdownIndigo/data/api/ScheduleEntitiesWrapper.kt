/*
 * Plain holder, not serializable, that keeps schedule item entities and their weekday entities
 * together as two separate lists.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleWeekDayEntity

class ScheduleEntitiesWrapper(
	val scheduleItems: List<MarkdownIndigoScheduleItemEntity>,
	val scheduleWeekDays: List<MarkdownIndigoScheduleWeekDayEntity>,
)
