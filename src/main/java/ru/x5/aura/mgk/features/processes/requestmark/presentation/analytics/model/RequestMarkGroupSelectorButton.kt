/*
 * Defines Apply and Select identifiers for the request-mark group selector; unlike the sibling
 * button sets, their names carry no _CLICKED suffix.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class RequestMarkGroupSelectorButton : Button() {
    data object Apply : RequestMarkGroupSelectorButton() {
        override val name: String = "APPLY"
    }

    data object Select : RequestMarkGroupSelectorButton() {
        override val name: String = "SELECT"
    }
}
