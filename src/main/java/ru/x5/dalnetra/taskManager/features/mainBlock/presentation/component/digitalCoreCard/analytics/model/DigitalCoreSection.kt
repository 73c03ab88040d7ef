/*
 * Names the section that groups every digital core card event, reported as DIGITAL_CORE.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Section

data object DigitalCoreSection : Section() {
    override val name: String = "DIGITAL_CORE"
}
