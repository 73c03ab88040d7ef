package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model

/**
 * Категория отображения отсутствующих товаров.
 * @property code Категория.
 */
enum class PluRemainderOptions(val code: String) {
    WITH_REMAINDER("С остатком"),
    WITHOUT_REMAINDER("Без остатка"),
    FULL("Все товары");

    /**
     * fromCode needs an exact match on the display label; any other string, including different
     * case, yields null.
     */
    companion object {

        /**
         * Найти элемент перечисления по категории.
         * @param code Категория отображения отсутствующего товара.
         * @return Найденый элемент перечисления либо null.
         */
        fun fromCode(code: String): PluRemainderOptions? = entries.find { it.code == code }
    }
}
