/*
 * Common shape for demo errors: an optional message and an optional cause.
 */
package ru.x5.dalnetra.aura.features.demo.domain.model

internal interface DemoError {
    val message: String?
    val cause: Throwable?
}
