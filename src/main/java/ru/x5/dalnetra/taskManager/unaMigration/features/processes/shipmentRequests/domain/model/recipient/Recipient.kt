package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient

/**
 * Получатель.
 */
@Deprecated("")
data class Recipient(
    /** Код получателя */
    val id: String,
    /** Название получателя */
    val name: String? = null,
    /** Тип получателя */
    val type: RecipientType? = null,
    /** Тип возврата, осуществляемого получателем */
    val returnType: RecipientReturnType? = null,
    /** Признак внутреннего получателя */
    val internal: Boolean? = null,
    /** Признак приёма вторичного сырья */
    val recyclable: Boolean? = null,
    /** Признак salmon */
    val salmon: Boolean? = null,
    /** Разрешения, которые имеются по данному получателю на конкретной точке */
    val affordances: Set<RecipientAffordance> = emptySet()
)
