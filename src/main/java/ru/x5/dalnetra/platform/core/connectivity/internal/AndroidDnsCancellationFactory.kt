/*
 * Supplies a fresh cancellation handle; the driver requests one per resolve.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

internal interface AndroidDnsCancellationFactory {
    fun create(): AndroidDnsCancellation
}
