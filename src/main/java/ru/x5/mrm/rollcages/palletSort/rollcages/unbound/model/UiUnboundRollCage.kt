/*
 * A single roll cage row for the screen; its number and category may be null.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model

import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageStatus

class UiUnboundRollCage(
    val id: String,
    val number: String?,
    val category: String?,
    val status: RollCageStatus,
)
