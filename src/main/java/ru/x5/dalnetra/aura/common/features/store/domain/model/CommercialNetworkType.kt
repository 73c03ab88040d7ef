/*
 * Domain commercial-network kinds produced by CommercialNetworkTypeMapper from case-insensitive
 * codes.
 */
package ru.x5.dalnetra.aura.common.features.store.domain.model

enum class CommercialNetworkType {
    TS5,
    TSX,
    TSCh,
}
