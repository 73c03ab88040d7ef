/*
 * Lists the three commercial network types as plain constants carrying no data.
 */
package ru.x5.aura.support.features.aichat.domain.model

enum class CommercialNetworkType {
    TS5,
    TSX,
    TSCh
}
