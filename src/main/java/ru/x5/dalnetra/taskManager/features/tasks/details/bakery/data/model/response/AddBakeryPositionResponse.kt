/*
 * Sealed result with two cases, Found and Added, so a when over it can be exhaustive.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response

sealed interface AddBakeryPositionResponse{
    /**
     * Both cases override this, so callers can read the position without checking which case
     * applies.
     */
    val position: BakeryPositionResponse

    data class Found(override val position: BakeryPositionResponse) : AddBakeryPositionResponse
    data class Added(override val position: BakeryPositionResponse) : AddBakeryPositionResponse
}
