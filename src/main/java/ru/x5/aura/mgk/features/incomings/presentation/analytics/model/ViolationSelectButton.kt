/*
 * Defines the analytics buttons for choosing a violation type and applying the choice, each
 * overriding the Button name with a constant string.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ViolationSelectButton : Button() {
    data object SelectViolationType : ViolationSelectButton() {
        override val name: String get() = "SELECT_VIOLATION_TYPE"
    }

    data object Apply : ViolationSelectButton() {
        override val name: String get() = "APPLY"
    }
}
