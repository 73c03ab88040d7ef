/*
 * Three notification severity levels, declared in the order OK, WARNING, DANGER.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model

enum class UiInnerMarkingNotificationType {
    OK, WARNING, DANGER
}
