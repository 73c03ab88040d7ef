/*
 * Button identifier named CREATE_SUPPORT_REQUEST, which createClick reports as the clicked widget.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object CreateButton : Button() {

    override val name = "CREATE_SUPPORT_REQUEST"
}
