package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Button constant for the click event of the cancel action.
 */
internal data object CancelButton : Button() {
    override val name = "CANCEL"
}
