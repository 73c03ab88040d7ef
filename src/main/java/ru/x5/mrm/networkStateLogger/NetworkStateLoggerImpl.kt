package ru.x5.mrm.networkStateLogger

/**
 * Strings reported as app_status; changing them changes what the backend receives.
 */
private const val APP_STATE_STARTED = "started"
private const val APP_STATE_WORKING = "working"
private const val APP_STATE_FINISHED = "finished"

private const val NETWORK_STATE_CONNECTED = "connected"
private const val NETWORK_STATE_DISCONNECTED = "disconnected"
private const val NETWORK_STATE_CHANGED = "changed"

private const val PERSONAL = "personal"
private const val TSD = "tsd"

private const val SELF_CLEANING_DAYS: Long = 7L

private const val NUMBER_OF_LEVELS = 5
