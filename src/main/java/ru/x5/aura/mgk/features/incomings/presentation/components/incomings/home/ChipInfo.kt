package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import ru.x5.aura.mgk.common.utils.extensions.ellipsize

/**
 * Информация о чипе.
 *
 * @param value само значение фильтра
 * @param name название поля фильтра
 * @param associatedFieldName связанное название поля фильтра во внутренних механизмах
 *
 */
data class ChipInfo (
    val value: String,
    val name: String? = null,
    val associatedFieldName: IncomingsHomeComponent.FilterFieldName,
) {
    companion object {
        /** Максимальная длина выводимого чипа. */
        private const val MAX_LENGTH = 40
        /**
         * Half of MAX_LENGTH, which is 20. This is the most the name may take.
         */
        private const val HALF_MAX_LENGTH = MAX_LENGTH shr 1
    }

    /**
     * Сформированное отображаемое значение.
     *
     * Максимально отображаемой значение - "[поле: значение]" ([MAX_LENGTH] символов).
     * Если поле отсутствует, то в том же примере остается значение и отображается
     * до [MAX_LENGTH] символов.
     */
    val text: String = run {
        name
            ?.let {
                // A 6-character name keeps all 6 and leaves 34 for the value. A 30-character name
                // is cut to 20, leaving 20. The ": " separator is not counted.
                val nameMaxLength =
                    if (name.length <= HALF_MAX_LENGTH) name.length else HALF_MAX_LENGTH
                val valueMaxLength = MAX_LENGTH - nameMaxLength
                name.ellipsize(nameMaxLength, ".") + ": " + value.ellipsize(valueMaxLength)
            }
            ?: value.ellipsize(MAX_LENGTH)
    }
}
