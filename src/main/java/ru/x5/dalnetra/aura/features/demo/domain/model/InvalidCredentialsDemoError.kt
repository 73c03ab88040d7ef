/*
 * DemoError exception whose nullable fields are forwarded to Exception's constructor.
 */
package ru.x5.dalnetra.aura.features.demo.domain.model

data class InvalidCredentialsDemoError(
    override val message: String?,
    override val cause: Throwable?
) : Exception(message, cause), DemoError
