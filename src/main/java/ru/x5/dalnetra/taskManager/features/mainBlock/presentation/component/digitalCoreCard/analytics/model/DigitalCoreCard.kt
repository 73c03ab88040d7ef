/*
 * Names the digital core card as an analytics target, reported as DIGITAL_CORE_CARD.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

data object DigitalCoreCard : Card() {
    override val name: String = "DIGITAL_CORE_CARD"
}
