/*
 * Sealed Card subtype with one object, Question, whose overridden name is the fixed string
 * QUESTION.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

sealed class IcqArchiveCard : Card() {
    data object Question : IcqArchiveCard() {
        override val name: String = "QUESTION"
    }
}
