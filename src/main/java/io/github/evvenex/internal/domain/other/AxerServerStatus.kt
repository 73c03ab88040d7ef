package io.github.evvenex.internal.domain.other

/**
 * Whether the inspector's own server is serving; Started carries the address it listens on.
 */
sealed interface AxerServerStatus {
    data object Stopped : AxerServerStatus

    data class Started(val address: String) : AxerServerStatus
}
