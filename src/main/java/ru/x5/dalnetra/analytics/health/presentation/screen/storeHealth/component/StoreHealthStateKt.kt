/*
 * Derives what the screen displays from a StoreHealthState without changing it. It detects errors
 * across sections and builds filtered views of blocks, metrics and final health, with
 * filterState.isFiltered choosing between them. Any section that is not Content is returned
 * unchanged.
 */
@file:JvmName("StoreHealthStateKt")

package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

import ru.x5.dalnetra.analytics.health.domain.model.ScoreType

/**
 * weeksState is not checked, so a weeks failure alone gives false.
 */
fun StoreHealthState.isSomeError(): Boolean =
    this.finalHealthState is StoreHealthFinalState.Error ||
            this.blocksState is StoreHealthBlocksState.Error ||
            this.metricsState is StoreHealthMetricsState.Error

/**
 * Blocks keep only REGULAR entries whatever the filter says. A block tagged both REGULAR and
 * OPERATION stays.
 */
fun StoreHealthState.filteredBlocks(): StoreHealthBlocksState =
    if (this.blocksState !is StoreHealthBlocksState.Content) this.blocksState
    else StoreHealthBlocksState.Content(
        this.blocksState.blocks.filter { scores ->
            scores.scoreTypes.contains(ScoreType.REGULAR)
        }
    )

/**
 * An entry tagged with both types appears in both the filtered and unfiltered lists.
 */
fun StoreHealthState.filteredMetrics(): StoreHealthMetricsState =
    if (this.metricsState !is StoreHealthMetricsState.Content) this.metricsState
    else StoreHealthMetricsState.Content(
        if (this.filterState.isFiltered)
            this.metricsState.metrics.filter { scores ->
                scores.scoreTypes.contains(ScoreType.OPERATION)
            }
        else
            this.metricsState.metrics.filter { scores ->
                scores.scoreTypes.contains(ScoreType.REGULAR)
            }
    )

// When filtered, the final health is replaced by the operation health block, if present.
fun StoreHealthState.filteredFinalHealth(): StoreHealthFinalState {
    if (this.finalHealthState !is StoreHealthFinalState.Content) return this.finalHealthState
    if (!this.filterState.isFiltered) return this.finalHealthState
    // The lookup uses the unfiltered blocksState, so block 99 is found even when filteredBlocks
    // hides it for lacking REGULAR.
    val operationHealth = (this.blocksState as? StoreHealthBlocksState.Content)
        ?.blocks
        ?.firstOrNull { it.id == OPERATION_HEALTH_ID }
        ?: return this.finalHealthState
    return StoreHealthFinalState.Content(operationHealth)
}

/**
 * Block id that replaces the final health while the filter is on.
 */
const val OPERATION_HEALTH_ID: Int = 99
