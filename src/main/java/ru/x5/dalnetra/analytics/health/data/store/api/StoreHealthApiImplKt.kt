/*
 * Holds the query parameter names for the analogue flag and the block id filter.
 */
package ru.x5.dalnetra.analytics.health.data.store.api

private const val WITH_ANALOGUE_PARAMETER = "with_analogue"

private const val BLOCK_IDS_PARAMETER = "block_ids"
