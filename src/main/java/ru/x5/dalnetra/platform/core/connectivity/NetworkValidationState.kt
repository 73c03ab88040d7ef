/*
 * Enum telling whether a network is validated, unvalidated, or whether validation is unsupported.
 */
package ru.x5.dalnetra.platform.core.connectivity

public enum class NetworkValidationState {
    Validated,
    Unvalidated,
    Unsupported,
}
