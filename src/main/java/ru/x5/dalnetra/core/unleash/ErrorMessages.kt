/*
 * Holds the message text used when Unleash is called before init().
 */
package ru.x5.dalnetra.core.unleash

internal object ErrorMessages {
    const val NOT_INITIALIZED = "Unleash not initialized. Call init() first."
}
