/*
 * Builds an OrderDetails from a stored arrival together with its positions. Every arrival field is
 * copied across unchanged, except the veterinary status type, which is converted, and the
 * positions, which are converted one by one.
 */
package ru.x5.mrm.acceptance.domain.orderDetails

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.database.entities.wrapper.ArrivalWithPositionsWrapper

object EntityToArrivalWithPositionsMapper : (ArrivalWithPositionsWrapper) -> OrderDetails {
    /**
     * A null veterinary status type stays null; any other value goes through
     * VeterinaryStatusType.of.
     */
    override operator fun invoke(wrapper: ArrivalWithPositionsWrapper): OrderDetails {
        val arrivalEntity = wrapper.arrival
        // Each position is mapped by PositionMapper into a new mutable list, keeping the wrapper's
        // order.
        val positions = wrapper.positions

        // positionsCount is copied from the arrival, not counted from the mapped list, so the two
        // can differ.
        return OrderDetails(
            id = arrivalEntity.id,
            orderNumber = arrivalEntity.orderNumber,
            deliveryDateTime = arrivalEntity.deliveryDateTime,
            isBlocked = arrivalEntity.isBlocked,
            alcoholCode = arrivalEntity.alcoholCode,
            supplierName = arrivalEntity.supplierName,
            positionsCount = arrivalEntity.positionsCount,
            status = arrivalEntity.status,
            waybillNumber = arrivalEntity.waybillNumber,
            electronicNumber = arrivalEntity.electronicNumber,
            packingNumber = arrivalEntity.packingNumber,
            veterinaryStatusType = arrivalEntity.veterinaryStatusType?.let(VeterinaryStatusType::of),
            veterinaryStatus = arrivalEntity.veterinaryStatus,
            positions = positions.map(PositionMapper::invoke).toMutableList()
        )
    }
}
