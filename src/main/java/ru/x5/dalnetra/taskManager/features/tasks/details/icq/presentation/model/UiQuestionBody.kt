/*
 * Models each kind of answer input a question can take as a sealed set of variants, so callers can
 * branch over them exhaustively. Only Photo carries logic: it compares the attached files against
 * a required count that applies only when it is positive.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

sealed interface UiQuestionBody {
    data class Text(
        val value: String,
        val hint: String?
    ) : UiQuestionBody

    data class Number(
        val value: String,
        val isDecimal: Boolean,
        val minValue: Double? = null,
        val maxValue: Double? = null
    ) : UiQuestionBody

    data class SingleChoice(
        val options: List<UiOption>
    ) : UiQuestionBody

    data class MultipleChoice(
        val options: List<UiOption>
    ) : UiQuestionBody

    data class Date(
        val valueIso: String?
    ) : UiQuestionBody

    data class Photo(
        val files: List<UiPhotoFile>,
        val requiredCount: Int? = null
    ) : UiQuestionBody {
        /**
         * A null, zero or negative requiredCount yields null, so requiredCount 0 sets no count
         * requirement.
         */
        val effectiveRequiredCount: Int?
            get() = requiredCount?.takeIf { it > 0 }

        fun isRequiredCountReached(): Boolean {
            // With no effective requirement this returns false rather than true, so three files
            // with requiredCount null are still not reached, while two files against 2 required
            // are.
            val required = effectiveRequiredCount ?: return false
            return files.size >= required
        }
    }

    data class Unknown(
        val rawType: String
    ) : UiQuestionBody
}
