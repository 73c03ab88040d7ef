package ru.x5.dalnetra.aura.features.demo.domain.model

/**
 * Internal DemoError exception; as a data class it compares by message and cause.
 */
internal data class UserAlreadyExistsDemoError(
    override val message: String?,
    override val cause: Throwable?
) : Exception(message, cause), DemoError
