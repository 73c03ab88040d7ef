/*
 * Sealed Button subtype listing ten singleton objects, each overriding name with its own fixed
 * uppercase constant. Because the class is sealed, a when expression over IcqQuestionButton with
 * no else branch must cover every object, so adding one makes such expressions fail to compile
 * until they handle it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class IcqQuestionButton : Button() {

    /**
     * A data object's toString returns Next, not the name value NEXT.
     */
    data object Next : IcqQuestionButton() {
        override val name: String = "NEXT"
    }

    data object Submit : IcqQuestionButton() {
        override val name: String = "SUBMIT"
    }

    data object AddPhoto : IcqQuestionButton() {
        override val name: String = "ADD_PHOTO"
    }

    data object RetryPhoto : IcqQuestionButton() {
        override val name: String = "RETRY_PHOTO"
    }

    data object RemovePhoto : IcqQuestionButton() {
        override val name: String = "REMOVE_PHOTO"
    }

    data object Confirm : IcqQuestionButton() {
        override val name: String = "CONFIRM"
    }

    data object Exit : IcqQuestionButton() {
        override val name: String = "EXIT"
    }

    data object Dismiss : IcqQuestionButton() {
        override val name: String = "DISMISS"
    }

    /**
     * Option has no fields, so every option choice reports the same OPTION name.
     */
    data object Option : IcqQuestionButton() {
        override val name: String = "OPTION"
    }

    data object DatePicker : IcqQuestionButton() {
        override val name: String = "DATE_PICKER"
    }
}
