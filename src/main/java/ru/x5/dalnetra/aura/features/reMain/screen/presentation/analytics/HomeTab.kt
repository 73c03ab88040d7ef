package ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

/**
 * Section reported when the home tab opens; the name string is the recorded value.
 */
internal data object HomeTab : Section() {
    override val name: String = "RE_MAIN_HOME_TAB"
}
