/*
 * Analytics button identifier "CONFIRM_CANCEL", used as the widget in a click event.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object ConfirmCancelButton : Button() {
    override val name = "CONFIRM_CANCEL"
}
