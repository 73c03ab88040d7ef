/*
 * Parses a period string ("morning", "noon" or "evening") into a BakeryPeriod.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.enums

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryPeriod

/**
 * Any other string, including one with different casing, throws an IllegalStateException.
 */
internal fun String.toBakeryPeriod(): BakeryPeriod =
    when (this) {
        "evening" -> BakeryPeriod.EVENING
        "noon" -> BakeryPeriod.NOON
        "morning" -> BakeryPeriod.MORNING
        else -> error("Unsupported bakery period value: $this")
    }
