/*
 * Card label for analytics, with one subtype, Attachment, whose constant name is ATTACHMENT.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

sealed class IcqSurveyDetailCard : Card() {
    data object Attachment : IcqSurveyDetailCard() {
        override val name = "ATTACHMENT"
    }
}
