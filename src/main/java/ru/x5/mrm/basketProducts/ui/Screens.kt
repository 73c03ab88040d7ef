package ru.x5.mrm.basketProducts.ui

/**
 * Screens of the basket products feature.
 */
enum class Screens {
    /**
     * Names equal the Koin scope strings; renaming a constant leaves those unchanged.
     */
    BASKET,
    PRODUCT_DETAIL,
}
