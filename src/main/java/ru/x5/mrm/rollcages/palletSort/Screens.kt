/*
 * These constant names repeat the scope qualifier strings in the Koin module.
 */
package ru.x5.mrm.rollcages.palletSort

internal enum class Screens {
    PALLETS,
    UNBOUND_ROLL_CAGES,
    BOUND_ROLL_CAGES,
    BOUND_ROLL_CAGE_PRODUCTS,
    PRODUCT_DETAILS
}
