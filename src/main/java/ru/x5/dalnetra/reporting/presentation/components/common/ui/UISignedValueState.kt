/*
 * Sorts a number into positive, negative or neutral and keeps its display string, with an optional
 * suffix. Each variant carries only the text. The two asSignedValue overloads with a neutral point
 * compare the receiver against that point. The goal-based overload ignores the receiver's sign,
 * and the LFL builder needs both periods to agree.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

@Deprecated(message = "Этот interface будет удалён. Используйте его из модуля analytics.common.")
sealed interface UISignedValueState {
    val value: String

    data class Positive(
        override val value: String
    ) : UISignedValueState

    data class Negative(
        override val value: String
    ) : UISignedValueState

    data class Neutral(
        override val value: String
    ) : UISignedValueState
}

@Deprecated(message = "Этот метод будет удалён. Используйте его из модуля analytics.common.")
fun Float.asSignedValue(
    postfix: String? = null,
    neutralPoint: Float = 0f
): UISignedValueState {
    // With postfix "%", 2.5f gives "2.5%". With null, it gives "2.5". Very small floats print in
    // forms like "1.0E-5".
    val value = postfix?.let { "${this}$it" } ?: this.toString()

    // 3f with neutralPoint 5f is Negative, and an exact match is Neutral. NaN fails both
    // comparisons and ends up Neutral.
    return if (this > neutralPoint) {
        UISignedValueState.Positive(value)
    } else if (this < neutralPoint) {
        UISignedValueState.Negative(value)
    } else {
        UISignedValueState.Neutral(value)
    }
}

@Deprecated(message = "Этот метод будет удалён. Используйте его из модуля analytics.common.")
fun Int.asSignedValue(
    postfix: String? = null,
    neutralPoint: Int = 0
): UISignedValueState {
    val value = postfix?.let { "${this}$it" } ?: this.toString()

    return if (this > neutralPoint) {
        UISignedValueState.Positive(value)
    } else if (this < neutralPoint) {
        UISignedValueState.Negative(value)
    } else {
        UISignedValueState.Neutral(value)
    }
}

@Deprecated(message = "Этот метод будет удалён. Используйте его из модуля analytics.common.")
fun Int.asSignedValue(
    postfix: String? = null,
    predictSum: Int = 0,
    goalSum: Int = 0,
): UISignedValueState {
    val value = postfix?.let { "${this}$it" } ?: this.toString()

    // Only predictSum against goalSum decides the result; the receiver supplies just the text. A
    // tie such as 100 vs 100 counts as Positive, and this overload never returns Neutral.
    return when {
        predictSum >= goalSum -> {
            return UISignedValueState.Positive(value)
        }
        else -> {
            return UISignedValueState.Negative(value)
        }
    }
}

@Deprecated(message = "Этот метод будет удалён. Используйте его из модуля analytics.common.")
fun Int.asSignedValueWithLfl(lflWeek: Float?, lflMonth: Float?): UISignedValueState {
    // A missing value counts as 0, which forces Neutral.
    val week = lflWeek ?: 0f
    val month = lflMonth ?: 0f

    // The signs must agree: week 1.2 and month -0.5 give Neutral.
    return if (week > 0f && month > 0f) {
        UISignedValueState.Positive(this.toString())
    } else if (week < 0f && month < 0f) {
        UISignedValueState.Negative(this.toString())
    } else {
        UISignedValueState.Neutral(this.toString())
    }
}
