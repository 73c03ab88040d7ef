/*
 * Sealed BottomSheet subtype with two singleton objects, each overriding name with a fixed
 * ICQ_-prefixed string, so a when expression over them can be exhaustive.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

sealed class IcqBottomSheet : BottomSheet() {

    data object SurveyReject : IcqBottomSheet() {
        override val name: String = "ICQ_SURVEY_REJECT"
    }

    data object SurveyAttachments : IcqBottomSheet() {
        override val name: String = "ICQ_SURVEY_ATTACHMENTS"
    }
}
