/*
 * DNS query failure: a numeric code plus an optional underlying throwable.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

data class AndroidDnsQueryError(val code: Int, val cause: Throwable?)
