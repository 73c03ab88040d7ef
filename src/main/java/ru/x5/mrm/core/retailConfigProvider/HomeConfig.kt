/*
 * Immutable value holder for three boolean flags, each false unless set otherwise.
 */
package ru.x5.mrm.core.retailConfigProvider

data class HomeConfig(
    val isLockedCheckNeeded: Boolean = false,
    val isVisibleAcceptanceAndReturn: Boolean = false,
    val isVisibleAddPhoto: Boolean = false
)
