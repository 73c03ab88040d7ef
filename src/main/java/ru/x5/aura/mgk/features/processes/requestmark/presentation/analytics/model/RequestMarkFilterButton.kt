/*
 * Defines Apply and Clear button identifiers for the request-mark filter, each a singleton that
 * overrides Button.name with a fixed click label.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class RequestMarkFilterButton : Button() {
    data object Apply : RequestMarkFilterButton() {
        override val name: String = "APPLY_CLICKED"
    }

    data object Clear : RequestMarkFilterButton() {
        override val name: String = "CLEAR_CLICKED"
    }
}
