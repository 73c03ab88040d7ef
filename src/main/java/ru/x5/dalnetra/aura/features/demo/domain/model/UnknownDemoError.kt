package ru.x5.dalnetra.aura.features.demo.domain.model

/**
 * Internal exception implementing DemoError; its message and cause go to Exception's constructor.
 */
internal data class UnknownDemoError(
    override val message: String?,
    override val cause: Throwable?
) : Exception(message, cause), DemoError
