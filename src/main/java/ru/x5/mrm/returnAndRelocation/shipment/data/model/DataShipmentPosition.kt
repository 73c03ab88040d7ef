package ru.x5.mrm.returnAndRelocation.shipment.data.model

import java.time.LocalDateTime

/**
 * Data class, so equality and copy cover every field, including affordances. quantity and
 * targetQuantity are never null, but the stock and alcohol counters can be, so null must be told
 * apart from zero. Quantities are Float: adding 0.1f ten times gives 1.0000001f, not exactly 1.0f.
 */
data class DataShipmentPosition(
    val id : String,
    val plu: String,
    val itemName : String?,

    /**
     * Кол-во маркируемых позиций. Только для VETERINARY_RISK и ALCOHOL
     * */
    val veterinaryRiskQuantity : Float?,

    /**
     * Плановое кол-во товара, которое необходимо собрать
     * */
    val targetQuantity: Float,

    /**
     * Собранное кол-во товара.
     */
    val quantity: Float,
    val stock: Float?,

    /**
     * Код единицы измерения.
     */
    val unitOfMeasureCode: String?,

    /**
     * Продукция требует ветеринарный сертификат или позиция не заблокирована в EGAIS
     * */
    val hasVeterinaryCertificate: Boolean,

    /**
     * Либо NOT_APPROVED - необходимо принудительно запросить сертификат, очереди нет
     * Либо WAITING - необходимо запросить сертификат, очередь есть
     * Либо отсутствует - сертификат запрашивать не нужно
     * */
    val veterinaryCertificateStatus: String?,

    val productionDateTime: LocalDateTime?,
    val expirationDateTime: LocalDateTime?,

    /**
     * количество заполнений(разливов) продукции на текущий момент (для учета дат разливов)
     */
    val bottlingDatesCount: Int?,

    /**
     * количество единичных продуктов в наборе
     */
    val sizeOfAlcoholSet: Int?,

    /**
     * количество отсканированных для позиции меток
     */
    val alcoholStampsCount: Int?,

    /**
     * статус ответа из ЕГАИС
     * PROCESSING - Ожидание ответа из ЕГАИС
     * WRITTEN_OFF - Списано в ЕГАИС
     */
    val egaisStatus: String?,

    /**
     * Возможность пользователю выполнить определенное действие
     * */
    val affordances : List<DataShipmentPositionAffordance>,
    val type: DataShipmentPositionType,
)
