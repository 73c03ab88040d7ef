/*
 * Describes one crash: a nullable time, a required CrashType, and optional crash, exception,
 * thread, app and OS details.
 */
package com.solteza.observability.core.crash

data class CrashInfo(
    val timeMillis: Long?,
    val type: CrashType,
    val crashId: String? = null,
    val exceptionType: String? = null,
    val exceptionMessage: String? = null,
    val threadName: String? = null,
    val serviceVersion: String? = null,
    val osName: String? = null,
    val osVersion: String? = null,
    val buildId: String? = null,
)
