/*
 * Names the profile button PROFILE in the header's analytics click events.
 */
package ru.x5.dalnetra.aura.features.reMain.header.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object ProfileButton : Button() {
    override val name: String = "PROFILE"
}
