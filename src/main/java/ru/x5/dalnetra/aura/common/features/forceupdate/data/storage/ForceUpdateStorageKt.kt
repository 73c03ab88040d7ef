/*
 * Settings key for the stored last soft-update display string.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.data.storage

internal const val KEY_LAST_DISPLAY_INSTANT = "lastDisplay"
