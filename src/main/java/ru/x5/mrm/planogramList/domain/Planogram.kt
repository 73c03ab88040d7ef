/*
 * Immutable planogram domain model; updatedAt and completedAt may each be null.
 */
package ru.x5.mrm.planogramList.domain

import java.time.LocalDateTime

class Planogram(
	val id: String,
	val number: Int,
	val name: String,
	val itemCount: Int,
	val categoryIds: List<Int>,
	val updatedAt: LocalDateTime?,
	val completedAt: LocalDateTime?
)
