/*
 * Two planogram statuses; of() maps an ordinal back to its status and throws
 * NoSuchElementException for an unknown ordinal.
 */
package ru.x5.mrm.planogramList.filter.model

enum class PlanogramStatus {

    COMPLETED,
    IN_PROGRESS;

    companion object {
        fun of(ordinal: Int) = entries.first { it.ordinal == ordinal }
    }
}
