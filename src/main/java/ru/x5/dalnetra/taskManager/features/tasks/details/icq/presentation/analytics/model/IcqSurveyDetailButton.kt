/*
 * Button labels for survey detail analytics. Each label is a singleton subtype of the shared
 * Button base whose name is a constant upper-case string without the ICQ_ prefix that IcqSection
 * uses.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Sealed with eight objects whose names are all distinct, so each name identifies exactly one
 * button.
 */
sealed class IcqSurveyDetailButton : Button() {
    data object Attachments : IcqSurveyDetailButton() {
        override val name = "ATTACHMENTS"
    }
    data object Confirm : IcqSurveyDetailButton() {
        override val name = "CONFIRM"
    }
    data object Continue : IcqSurveyDetailButton() {
        override val name = "CONTINUE"
    }
    data object Print : IcqSurveyDetailButton() {
        override val name = "PRINT"
    }
    data object Reason : IcqSurveyDetailButton() {
        override val name = "REASON"
    }
    data object Reject : IcqSurveyDetailButton() {
        override val name = "REJECT"
    }
    data object SelectAttachment : IcqSurveyDetailButton() {
        override val name = "SELECT_ATTACHMENT"
    }
    data object Start : IcqSurveyDetailButton() {
        override val name = "START"
    }
}
