/*
 * Immutable value holder for one boolean flag, true unless set otherwise.
 */
package ru.x5.mrm.core.retailConfigProvider

data class ProfileConfig(
    val isVisibleSettingsAndStatistics: Boolean = true
)
