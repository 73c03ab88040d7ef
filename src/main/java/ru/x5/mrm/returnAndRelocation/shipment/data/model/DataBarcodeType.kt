package ru.x5.mrm.returnAndRelocation.shipment.data.model

/**
 * Kind of a scanned code. Anything that is neither CIS nor an alcohol box or stamp is OTHER.
 */
enum class DataBarcodeType {

    /**
     * Код идентификации потребительского пакета
     */
    CIS,

    /**
     * Код первой упаковки.
     * Сканируется в начале работы с набором продукции.
     */
    ALCOHOL_BOX,

    /**
     * Сканируется в начале работы с потребительскими пакетами продукции.
     */
    ALCOHOL_STAMP,

    /**
     * Прочие коды (GTIN/EAN8/PLU коды меток продукции).
     */
    OTHER,
}
