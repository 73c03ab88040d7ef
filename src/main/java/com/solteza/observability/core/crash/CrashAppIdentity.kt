/*
 * Holds optional app and OS details, with every field defaulting to null.
 */
package com.solteza.observability.core.crash

data class CrashAppIdentity(
    val serviceVersion: String? = null,
    val osName: String? = null,
    val osVersion: String? = null,
    val buildId: String? = null,
)
