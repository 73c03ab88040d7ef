/*
 * Turns a losses sort choice into the ordering string for the server, where a leading minus marks
 * descending order.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesOrderField
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Example: WRITE_OFF with DESC gives "-writeoff", while any field with DEFAULT direction gives
 * null.
 */
internal fun LossesSort.toRemoteOrdering(): String? = when (field) {
    LossesOrderField.RTO -> getOrdering("rto", "-rto")
    LossesOrderField.WRITE_OFF -> getOrdering("writeoff", "-writeoff")
    LossesOrderField.INVENTORIES -> getOrdering("inventories", "-inventories")
    LossesOrderField.LOSSES -> getOrdering("losses", "-losses")
    LossesOrderField.WRITE_OFF_FACT -> getOrdering("writeoff_ratio", "-writeoff_ratio")
}

/**
 * Every SortDirection case is listed, so a new direction must be handled here before this
 * compiles.
 */
private fun LossesSort.getOrdering(asc: String, desc: String) = when (direction) {
    SortDirection.ASC -> asc
    SortDirection.DESC -> desc
    SortDirection.DEFAULT -> null
}
