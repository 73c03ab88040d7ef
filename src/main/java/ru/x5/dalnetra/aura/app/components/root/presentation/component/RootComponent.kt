package ru.x5.dalnetra.aura.app.components.root.presentation.component

/**
 * These keys are visible only within this file, and all four values differ.
 */
private const val KEY_DEBUG_MENU_BUTTON = "DEBUG_MENU_BUTTON"
private const val KEY_UNAVAILABLE = "unavailable"
private const val KEY_OVERLAY_BANNER = "KEY_OVERLAY_BANNER"
private const val KEY_VPN_CHECKER = "KEY_VPN_CHECKER"
