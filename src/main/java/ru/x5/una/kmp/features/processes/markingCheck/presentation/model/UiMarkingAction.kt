/*
 * Marking action carried by UiMarkingProduct, with four values including UNKNOWN.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model

enum class UiMarkingAction {
    DISCOUNT, WRITE_OFF, MARKDOWN, UNKNOWN
}
