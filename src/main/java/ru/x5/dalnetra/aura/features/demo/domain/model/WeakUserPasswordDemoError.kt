package ru.x5.dalnetra.aura.features.demo.domain.model

/**
 * Public DemoError exception whose overridden message and cause feed Exception's constructor.
 */
data class WeakUserPasswordDemoError(
    override val message: String?,
    override val cause: Throwable?
) : Exception(message, cause), DemoError
