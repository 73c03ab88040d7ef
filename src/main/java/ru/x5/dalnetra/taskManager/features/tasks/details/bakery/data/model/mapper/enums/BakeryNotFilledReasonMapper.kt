/*
 * Turns the six known reason strings into BakeryNotFilledReason values and stops on anything else.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.enums

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason

/**
 * Matching is exact and case-sensitive; an unknown value such as "No_Time" throws an
 * IllegalStateException whose message includes the raw string.
 */
internal fun String.toBakeryNotFilledReason(): BakeryNotFilledReason =
    when (this) {
        "equipment_broken" -> BakeryNotFilledReason.EQUIPMENT_BROKEN
        "other" -> BakeryNotFilledReason.OTHER
        "no_detergent" -> BakeryNotFilledReason.NO_DETERGENT
        "raw_material_shortage" -> BakeryNotFilledReason.RAW_MATERIAL_SHORTAGE
        "emergency" -> BakeryNotFilledReason.EMERGENCY
        "no_time" -> BakeryNotFilledReason.NO_TIME
        else -> error("Unsupported bakery not filled reason value: $this")
    }
