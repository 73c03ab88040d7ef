/*
 * Date row in the list; the random UUID in its default id keeps dividers for the same date
 * distinct.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal

import kotlin.uuid.Uuid
import kotlinx.datetime.LocalDate

data class DividerItem(
    val date: LocalDate,
    override val id: String =
        "divider_${date.toEpochDays()}_${Uuid.random()}",
) : ListItemType()
