/*
 * Lists the commercial network kinds that CommercialNetworkTypeMapper can produce from raw text.
 */
package ru.x5.dalnetra.analytics.health.domain.mapper

internal enum class CommercialNetworkType {
    TS5,
    TSX,
    TSCh
}
