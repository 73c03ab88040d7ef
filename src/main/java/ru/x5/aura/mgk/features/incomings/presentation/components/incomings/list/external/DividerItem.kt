/*
 * Models a date separator row in a list of items.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.datetime.LocalDate

/**
 * The random UUID keeps ids distinct even when two dividers have the same date.
 */
@OptIn(ExperimentalUuidApi::class)
public data class DividerItem(
  public val date: LocalDate,
  public override val id: String = "divider_${date.toEpochDays()}_${Uuid.random()}",
) : ListItemType()
