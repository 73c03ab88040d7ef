package ru.x5.mrm.returnAndRelocation.shipment.data.model

import java.util.Locale

/**
 * Тэги документа, доступные пользователю для выполнения фильтрации маркируемой продукции
 * */
enum class DataShipmentDocumentTag {

    /**
     * Есть маркируемые позиции
     * */
    MARKABLE,

    /**
     * Есть алкогольные позиции
     * */
    ALCOHOL;

    companion object {
        /**
         * A null or unmatched code returns null instead of throwing. Locale.ROOT upper-casing
         * keeps matching independent of the device locale.
         */
        fun of(code: String?): DataShipmentDocumentTag? =
            code?.let {
                values().firstOrNull {
                    code.uppercase() == it.name.uppercase()
                }
            }
    }
}
