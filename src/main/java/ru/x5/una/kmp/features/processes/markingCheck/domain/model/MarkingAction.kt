/*
 * Four fixed actions, one of which each MarkingProduct holds in markingAction.
 */
package ru.x5.una.kmp.features.processes.markingCheck.domain.model

enum class MarkingAction {
    DISCOUNT, WRITE_OFF, MARKDOWN, UNKNOWN
}
