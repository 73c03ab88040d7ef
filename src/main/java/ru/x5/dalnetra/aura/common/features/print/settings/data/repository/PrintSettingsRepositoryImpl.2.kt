package ru.x5.dalnetra.aura.common.features.print.settings.data.repository

/**
 * File-private, so the string reaches callers only through this file; renaming the constant leaves
 * the stored value unchanged.
 */
private const val PERMISSION_CHIZHIK_MAIN_PRINT = "CHIZHIK_MAIN_PRINT"
private const val PRINTER_SETTINGS_ID = "printer_settings"
