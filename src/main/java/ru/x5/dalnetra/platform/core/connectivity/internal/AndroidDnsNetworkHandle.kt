/*
 * Wraps an untyped, possibly null network object passed to queries.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

internal data class AndroidDnsNetworkHandle(val value: Any?)
