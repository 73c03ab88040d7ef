/*
 * Handle the driver cancels when its waiting coroutine is cancelled.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

internal interface AndroidDnsCancellation {
    val isCanceled: Boolean
    fun cancel()
}
