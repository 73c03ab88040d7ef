/*
 * Immutable state of the block-picking bottom sheet on the cluster health screen, whose type
 * defaults to Blocks. Visibility, loading and error flags default to false, and the list of
 * available blocks stays null until one is supplied. A nullable tempSelectedBlock is kept apart
 * from the selected block.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import ru.x5.dalnetra.analytics.common.noData.RawFloatBuilder
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.HealthBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI

data class BlocksBottomSheetState(
    override val type: BottomSheetType = BottomSheetType.Blocks,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    override val isVisible: Boolean = false,
    val availableBlocks: List<ClusterHealthBlockUI>? = null,
    val selectedBlock: ClusterHealthBlockUI = ClusterHealthBlockUI(
        id = (-1).toRawData(),
        name = "Здоровье",
        value = "",
        trend = RawFloatBuilder(null).build(),
    ),
    val tempSelectedBlock: ClusterHealthBlockUI? = null,
) : HealthBottomSheetState
