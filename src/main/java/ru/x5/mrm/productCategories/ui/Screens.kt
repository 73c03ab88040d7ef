/*
 * Screen identifiers whose names serve as Koin scope qualifiers in the UI module.
 */
package ru.x5.mrm.productCategories.ui

enum class Screens {
    CATEGORIES_SELECTOR,
}
