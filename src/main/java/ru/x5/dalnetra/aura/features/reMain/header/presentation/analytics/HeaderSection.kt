/*
 * Identifies the header block in analytics events under the name RE_MAIN_HEADER.
 */
package ru.x5.dalnetra.aura.features.reMain.header.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal data object HeaderSection : Section() {
    override val name: String = "RE_MAIN_HEADER"
}
