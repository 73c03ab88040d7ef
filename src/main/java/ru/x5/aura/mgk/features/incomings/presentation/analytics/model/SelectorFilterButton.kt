/*
 * Defines the analytics buttons of a selector filter, a selection and an apply action, each
 * reporting a constant uppercase name via Button.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class SelectorFilterButton : Button() {
    data object Select : SelectorFilterButton() {
        override val name: String get() = "SELECT"
    }

    data object Apply : SelectorFilterButton() {
        override val name: String get() = "APPLY"
    }
}
