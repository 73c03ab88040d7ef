/*
 * Handles a value handed back by the position screen. The value is converted into a
 * PositionChanged event for the detail screen, and then the stored result is removed from the
 * ResultManager under a key.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenResult

/**
 * Обрабатывает результат экрана позиции.
 *
 * При наличии результата отправляет событие изменения позиции и всегда очищает результат экрана.
 */
internal fun ShipmentRequestDetailScreen.handlePositionResult(
    result: Any?,
    resultManager: ResultManager,
    resultKey: String?,
) {
    result?.let {
        // A non-null result of any other type fails this cast with a ClassCastException. The first
        // destructured component is ignored.
        val (_, positionId, changedAction) = it as ShipmentRequestPositionScreenResult
        postEvent(
            ShipmentRequestDetailUIEvent.PositionChanged(
                positionId,
                changedAction,
            ),
        )
    }

    // When no key is passed, the canonical class name of ShipmentRequestPositionScreenResult is
    // used as the key.
    resultManager.clearResult(
        resultKey
            ?: ShipmentRequestPositionScreenResult::class.java.canonicalName!!,
    )
}
