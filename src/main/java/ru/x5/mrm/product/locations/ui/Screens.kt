/*
 * Screen identifiers; LOCATION's name is passed to the view model's base class.
 */
package ru.x5.mrm.product.locations.ui

enum class Screens {
    LOCATION,
}
