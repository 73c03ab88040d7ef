/*
 * Three notification levels for a UI product, mapped one-to-one from domain values.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.model

enum class UiInnerMarkingNotificationType {
    OK,
    WARNING,
    DANGER
}
