/*
 * Closed set of inputs for the position counting screen: Init supplies screen data, quantity
 * events carry a Float, and the other three events carry no payload.
 */
package ru.x5.mrm.inventory.full.ui.positionCounting.model

import ru.x5.mrm.inventory.full.ui.positionCounting.PositionCountingScreenData

sealed class PositionCountingUIEvent {
    class Init(
        val screenData: PositionCountingScreenData,
    ) : PositionCountingUIEvent()

    class Edit(
        val value: Float,
    ) : PositionCountingUIEvent()

    class Save(
        val value: Float,
    ) : PositionCountingUIEvent()

    /**
     * The only quantity event whose value may be null, which matches the nullable currentQuantity
     * in the UI state.
     */
    class ChangeCurrentQuantity(
        val value: Float?,
    ) : PositionCountingUIEvent()

    class Sum(
        val value: Float,
    ) : PositionCountingUIEvent()

    data object BackClick : PositionCountingUIEvent()
    data object PhotoClick : PositionCountingUIEvent()
    data object GkAuthSuccess : PositionCountingUIEvent()
}
