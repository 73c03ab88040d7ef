package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

/**
 * These error codes are const strings, so they work in when branches and annotations. Each value
 * equals its name, unlike in ShipmentCisReasonCode.
 */
object ShipmentErrorCode {

    const val SHIPMENT_IS_ARCHIVED = "SHIPMENT_IS_ARCHIVED"

    /** Доступно удаление только для  товарных единиц */
    const val DELETE_BLOCK_FOR_PACK_ITEM = "DELETE_BLOCK_FOR_PACK_ITEM"

    /** Запрос справок ЕВСД невозможен, так как справки уже запрашивались */
    const val EVSD_CERTIFICATES_ALREADY_REQUESTED =
        "EVSD_CERTIFICATES_ALREADY_REQUESTED"

    /** Неверный формат номера вагона */
    const val WRONG_FORMAT_LOGICAL_CAR_NUMBER = "WRONG_FORMAT_LOGICAL_CAR_NUMBER"

    /** Неверный номер вагона */
    const val WRONG_CAR_NUMBER = "WRONG_CAR_NUMBER"

    /** Пустой номер вагона */
    const val EMPTY_CAR_NUMBER = "EMPTY_CAR_NUMBER"

    /** Некорректное значение ШК водителя */
    const val RELEASE_INCORRECT_DRIVER_BARCODE = "RELEASE_INCORRECT_DRIVER_BARCODE"

    /** Срок действия ШК водителя истек */
    const val RELEASE_OUTDATED_DRIVER_BARCODE = "RELEASE_OUTDATED_DRIVER_BARCODE"

    /**
     * При добавлении единиц товара указанная в паллете партия и дата отгрузки превышает соответствующие
     * значения те паллеты
     */
    const val BOTTLING_DATE_QUANTITY_EXCEEDED = "BOTTLING_DATE_QUANTITY_EXCEEDED"
}
