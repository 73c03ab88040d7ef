/*
 * Carries one recorded request's method, host, path, headers, nullable body and send time.
 */
package io.github.evvenex

data class Request(
    val method : String,
    val sendTime: Long,
    val host: String,
    val path: String,
    val body: ByteArray?,
    val headers: Map<String, String>,
)
