package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model

/**
 * Категории продуктовых групп.
 *
 * @param code Код категории.
 */
enum class GoodsGroup(val code: String) {

    /** Все категории. */
    ALL("Все"),

    /** Свежие продукты. */
    FRESH("Fresh"),
    FOOD("Food"),
    NON_FOOD("Non food");

    /**
     * Lookup is exact and case-sensitive: "fresh" returns null. Codes must stay unique, since find
     * returns the first match.
     */
    companion object {
        /**
         * Находит категорию по коду (например, "Fresh").
         * Возвращает null, если категория не найдена.
         */
        fun fromCode(code: String): GoodsGroup? = entries.find { it.code == code }
    }
}
