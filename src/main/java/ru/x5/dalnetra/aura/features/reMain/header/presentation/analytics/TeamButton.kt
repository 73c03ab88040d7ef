/*
 * Names the team button TEAM in the header's analytics click events.
 */
package ru.x5.dalnetra.aura.features.reMain.header.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object TeamButton : Button() {
    override val name: String = "TEAM"
}
