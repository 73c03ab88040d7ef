/*
 * Image label for analytics, with one subtype, Description, whose constant name is DESCRIPTION.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Image

sealed class IcqSurveyDetailImage : Image() {
    data object Description : IcqSurveyDetailImage() {
        override val name = "DESCRIPTION"
    }
}
