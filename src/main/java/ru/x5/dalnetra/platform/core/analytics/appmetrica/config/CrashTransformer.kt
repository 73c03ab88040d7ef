/*
 * Declares one hook that maps a crash Throwable to a Throwable in its place.
 */
package ru.x5.dalnetra.platform.core.analytics.appmetrica.config

interface CrashTransformer {
    fun transform(crash: Throwable): Throwable
}
