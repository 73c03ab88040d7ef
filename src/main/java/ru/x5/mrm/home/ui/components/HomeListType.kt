/*
 * Enumerates four kinds of home list, with no data per constant.
 */
package ru.x5.mrm.home.ui.components

enum class HomeListType {
    TASKS,
    ITEMS,
    STORE,
    ACCEPTANCE_AND_RETURN
}
