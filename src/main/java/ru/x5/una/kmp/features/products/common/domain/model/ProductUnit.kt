/*
 * Maps raw unit code strings to the three known product units.
 */
package ru.x5.una.kmp.features.products.common.domain.model

enum class ProductUnit(val code: String) {
    ST(code = "ST"),
    KG(code = "KG"),
    UP(code = "UP");

    companion object {
        /**
         * The input is uppercased first, so "kg" gives KG; null or unrecognised codes give null.
         */
        fun of(code: String?): ProductUnit? =
            entries.firstOrNull {
                it.code == code?.uppercase()
            }
    }
}
