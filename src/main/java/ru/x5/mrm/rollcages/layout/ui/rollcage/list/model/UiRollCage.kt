/*
 * Display model of one roll cage, in which the number, category and days on stock may be null.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.list.model

import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus

data class UiRollCage(
	val id: String,
	val number: String?,
	val category: String?,
	val occupancyRate: Int,
	val status: RollCageStatus,
	val daysOnStock: Int?
)
