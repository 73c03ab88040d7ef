/*
 * Sealed set of probe targets: Dns carries only a host, while HttpHead adds a Ktor client and a
 * millisecond timeout, default 5000, rejected at construction unless positive.
 */
package ru.x5.dalnetra.platform.core.connectivity

import io.ktor.client.HttpClient

public sealed interface ProbeStrategy {
    public val host: String

    public data class Dns(override val host: String) : ProbeStrategy

    public class HttpHead(
        override val host: String,
        public val client: HttpClient,
        public val timeoutMs: Long = 5_000L
    ) : ProbeStrategy {
        init {
            require(timeoutMs > 0) { "ProbeStrategy.HttpHead.timeoutMs must be positive" }
        }

        /**
         * Leaves the client out of the text.
         */
        override fun toString(): String = "HttpHead(host=$host, timeoutMs=$timeoutMs)"
    }
}
