/*
 * Pairs each category with a code string and looks categories up by that code.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

enum class ProductCategory(val code: String) {
    ALL(code = "Все"),
    FRESH(code = "Fresh"),
    FOOD(code = "Food"),
    NON_FOOD(code = "Non food");

    companion object {

        /**
         * Exact, case-sensitive match, so "fresh" returns null.
         */
        fun fromCode(code: String): ProductCategory? = entries.find { it.code == code }
    }
}
