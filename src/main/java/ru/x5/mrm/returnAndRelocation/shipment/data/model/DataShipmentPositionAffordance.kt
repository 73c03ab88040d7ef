package ru.x5.mrm.returnAndRelocation.shipment.data.model

/**
 * Возможность, разрешающая выполнить пользователю определенное действие в
 * рамках "Позиции отгрузки".
 */
enum class DataShipmentPositionAffordance {

    /**
     * Заполнить даты ветеринарного сертификата вручную
     * */
    UPDATE_VETERINARY_CERTIFICATE_DATES,

    /**
     * Применить код потребительского маркера.
     * */
    ADD_ALCOHOL_STAMP,

    /**
     * Отменить штучно код потребительского маркера из котировки.
     */
    REMOVE_ALCOHOL_STAMP,

    /**
     * Применить код набора алкогольной продукции
     * */
    ADD_ALCOHOL_SET_STAMP,

    /**
     * Отменить код набора алкогольной продукции
     */
    REMOVE_ALCOHOL_SET_STAMP,

    /**
     * Можно добавить дату разлива
     * */
    ADD_BOTTLING_DATES,

    /**
     * Можно удалить дату разлива
     * */
    REMOVE_BOTTLING_DATES,

    /**
     * Ввод количества только по UoM:PCE, отключить PLU с UI
     */
    INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM,

    /**
     * Все остальные возможности.
     * */
    UNKNOWN,
}
