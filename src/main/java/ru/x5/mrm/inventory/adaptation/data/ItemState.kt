/*
 * Defines three item states: with deviations, without deviations, or still needing processing.
 */
package ru.x5.mrm.inventory.adaptation.data

enum class ItemState {
    WITH_DEVIATIONS,
    WITHOUT_DEVIATIONS,
    NEED_TO_PROCESS
}
