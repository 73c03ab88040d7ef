/*
 * Text that prefills the login and password fields in debug builds.
 */
package ru.x5.mrm.gk.auth.ui

internal const val TEMP_L = "DEBUG_LOGIN"
internal const val TEMP_P = "DEBUG_PASSWORD"
