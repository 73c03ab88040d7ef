/*
 * Button identifier named BACK_CONFIRM, which backConfirmClick reports as the clicked widget.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object BackConfirm : Button() {

    override val name = "BACK_CONFIRM"
}
