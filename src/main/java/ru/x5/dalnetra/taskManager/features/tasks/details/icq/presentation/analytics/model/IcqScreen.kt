/*
 * Sealed Screen subtype with three singleton objects, each overriding name with a fixed
 * ICQ_-prefixed constant, while each data object's toString gives its Kotlin name instead.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

sealed class IcqScreen : Screen() {

    data object SurveyDetail : IcqScreen() {
        override val name: String = "ICQ_SURVEY_DETAIL"
    }

    data object Question : IcqScreen() {
        override val name: String = "ICQ_QUESTION"
    }

    data object Archive : IcqScreen() {
        override val name: String = "ICQ_ARCHIVE"
    }
}
