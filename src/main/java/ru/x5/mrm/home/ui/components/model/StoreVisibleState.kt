/*
 * Three choices: shown with a button, shown without one, or hidden.
 */
package ru.x5.mrm.home.ui.components.model

/**
 * Видимость блока магазина
 */
enum class StoreVisibleState {
    SHOW_WITH_BUTTON,
    SHOW_WITHOUT_BUTTON,
    HIDE
}
