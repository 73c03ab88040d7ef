/*
 * Declares a screen enum whose only constant is LIST.
 */
package ru.x5.mrm.product.movements.ui

enum class Screens {
    LIST
}
