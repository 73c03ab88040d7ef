/*
 * Public exception implementing DemoError; its message and cause may both be null.
 */
package ru.x5.dalnetra.aura.features.demo.domain.model

data class EmailVerificationTooManyRequests(
    override val message: String?,
    override val cause: Throwable?
) : Exception(message, cause), DemoError
