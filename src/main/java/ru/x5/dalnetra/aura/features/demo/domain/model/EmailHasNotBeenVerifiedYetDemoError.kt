/*
 * Exception that also implements DemoError and passes its message and cause to Exception.
 */
package ru.x5.dalnetra.aura.features.demo.domain.model

data class EmailHasNotBeenVerifiedYetDemoError(
    override val message: String?,
    override val cause: Throwable?
) : Exception(message, cause), DemoError
