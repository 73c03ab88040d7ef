/*
 * Screen state contract that redeclares equals and hashCode for implementers.
 */
package ru.x5.una.base.ui

interface BaseUiState {
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
