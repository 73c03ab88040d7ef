/*
 * Reason given on completion; with one, the mock zero-fills unfilled positions instead of using
 * plan.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion

public enum class BakeryNotFilledReason {
    EQUIPMENT_BROKEN,
    RAW_MATERIAL_SHORTAGE,
    NO_TIME,
    NO_DETERGENT,
    EMERGENCY,
    OTHER,
}
