/*
 * Maps a raw question-type string, with an optional separate number subtype, onto a closed set of
 * question kinds. The fixed kinds match the lowercased input against their own raw text. Any other
 * input is tried as a number type, and whatever still fails becomes Unknown, which keeps the
 * original text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

sealed class QuestionType(val raw: String) {
    companion object {
        /**
         * A null raw gives Unknown(""). For example, fromRaw("Integer", "float") matches no fixed
         * kind and goes to Number, which returns Number("Integer", isDecimal = true): the casing
         * of rawType is kept, and numberType decides the flag.
         */
        fun fromRaw(raw: String?, numberType: String? = null): QuestionType = when {
            raw == null -> Unknown("")
            raw.lowercase() == SingleChoice.raw -> SingleChoice
            raw.lowercase() == MultipleChoice.raw -> MultipleChoice
            raw.lowercase() == Text.raw -> Text
            raw.lowercase() == Date.raw -> Date
            raw.lowercase() == Photo.raw -> Photo
            else -> Number.fromRawOrNull(raw, numberType) ?: Unknown(raw)
        }
    }

    data object SingleChoice : QuestionType("single_choice")
    data object MultipleChoice : QuestionType("multiple_choice")
    data object Text : QuestionType("text")
    data object Date : QuestionType("date")
    data object Photo : QuestionType("photo")

    data class Number(
        val rawType: String,
        val isDecimal: Boolean,
    ) : QuestionType(rawType) {
        companion object {
            const val RAW_INT = "int"
            const val RAW_INTEGER = "integer"
            const val RAW_NUMERIC = "numeric"
            const val RAW_FLOAT = "float"
            val INTEGER_RAWS = setOf(RAW_INT, RAW_INTEGER, RAW_NUMERIC)

            /**
             * These are ready-made instances. Number is a data class, so equality compares
             * rawType, and Number("int", false) is not equal to INTEGER.
             */
            val INTEGER = Number(RAW_INTEGER, isDecimal = false)
            val FLOAT = Number(RAW_FLOAT, isDecimal = true)

            fun fromRawOrNull(raw: String, numberType: String? = null): Number? {
                // raw must itself name a number kind, or null is returned. numberType can only
                // override the decimal flag, and an unrecognized numberType falls back to the flag
                // taken from raw.
                val isDecimalByRaw = isDecimalOrNull(raw) ?: return null
                return Number(
                    rawType = raw,
                    isDecimal = numberType?.let(::isDecimalOrNull) ?: isDecimalByRaw,
                )
            }

            private fun isDecimalOrNull(value: String): Boolean? = when (value.lowercase()) {
                in INTEGER_RAWS -> false
                RAW_FLOAT -> true
                else -> null
            }
        }
    }

    data class Unknown(val value: String) : QuestionType(value)
}
