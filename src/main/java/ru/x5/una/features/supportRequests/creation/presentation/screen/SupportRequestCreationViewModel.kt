package ru.x5.una.features.supportRequests.creation.presentation.screen

private const val MAX_FILE_SIZE_IN_MB = 20

/**
 * The Kotlin escape yields the regex \D+, which matches one or more non-digit characters in a row.
 */
private const val REGEX_CONTAINS_NON_DIGIT = "\\D+"

private const val CREATED_DELAY = 2000L
