package ru.x5.dalnetra.platform.core.formatting.string.names

/**
 * The text itself, or [DUMMY] when it is null or empty.
 */
@Suppress("DEPRECATION")
val String?.orDummy: String
    get() = if (isNullOrEmpty()) DUMMY else this
