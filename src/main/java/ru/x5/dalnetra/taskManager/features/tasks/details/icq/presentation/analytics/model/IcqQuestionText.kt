/*
 * Sealed Text subtype whose only object, ValidationError, overrides name with the fixed string
 * VALIDATION_ERROR.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Text

sealed class IcqQuestionText : Text() {
    data object ValidationError : IcqQuestionText() {
        override val name: String = "VALIDATION_ERROR"
    }
}
