/*
 * Copies one bottling date of an unmarked-alcohol position into its UI form.
 * UiShipmentPositionTypedMapper applies it to each entry of bottlingDates.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

@Deprecated("")
internal object UiShipmentUnmarkedAlcoholPositionBottlingDateMapper {

    /**
     * Id, date and quantity are passed through without conversion, defaults or checks. The UI
     * therefore shows exactly what the domain entry holds, including its date type and its
     * quantity value.
     */
    operator fun invoke(
        bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate,
    ): UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate =
        UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate(
            id = bottlingDate.id,
            date = bottlingDate.date,
            quantity = bottlingDate.quantity,
        )
}
