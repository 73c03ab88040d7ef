/*
 * Price tag actions, as returned by PriceTagActionHelper.getType.
 */
package ru.x5.mrm.gk.helper

enum class PriceTagActionType {
    CHANGE,
    ADD,
    REMOVE,
    NOTHING,
}
