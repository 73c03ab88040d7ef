/*
 * Holds the complete log lines read and the byte offset where the next read should start.
 */
package ru.x5.dalnetra.aura.common.push

data class UcpLogReadResult(
    val lines: List<String>,
    val newOffset: Long,
)
