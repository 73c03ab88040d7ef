package ru.x5.dalnetra.platform.common.features.printV2.settings.data.repository

/**
 * Single constant id, so every use names the same printer settings entry.
 */
private const val PRINTER_SETTINGS_ID = "printer_v2_settings"
