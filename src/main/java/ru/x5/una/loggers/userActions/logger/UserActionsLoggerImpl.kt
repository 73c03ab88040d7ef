package ru.x5.una.loggers.userActions.logger

private const val DEFAULT_INTERVAL_IN_SECONDS = 600

private const val MILLIS_TO_SECONDS_DIVIDER = 1000
/**
 * 1000 * 60 * 60 = 3 600 000 milliseconds in one hour.
 */
private const val MILLIS_TO_HOURS_DIVIDER = MILLIS_TO_SECONDS_DIVIDER * 60 * 60
private const val TSD = "tsd"
private const val PERSONAL = "personal"
