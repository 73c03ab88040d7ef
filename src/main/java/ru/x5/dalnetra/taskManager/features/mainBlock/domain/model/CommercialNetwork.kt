/*
 * Maps network code strings to a fixed set of network constants.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.model

enum class CommercialNetwork (val id: String) {
    TS5("ts5"),
    TSX("tsx"),
    TSHD("tshd"),
    UNKNOWN("unknown");

    companion object {
         /**
          * Case-sensitive exact match on id, so "TS5" or any unlisted code yields UNKNOWN.
          */
         fun create(code: String) : CommercialNetwork {
             return entries.firstOrNull {
                 it.id == code
             } ?: UNKNOWN
         }
    }
}
