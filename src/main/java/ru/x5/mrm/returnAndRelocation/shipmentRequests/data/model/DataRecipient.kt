package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

/**
 * Модель получателя заявки на отгрузку в слое данных
 *
 * @property id идентификатор получателя
 * @property name имя получателя
 * @property type тип получателя
 * @property returnType тип возврата
 * @property internal внутренний получатель
 * @property recyclable перерабатываемое
 * @property salmon сёмга
 * @property affordances доступные действия
 */
data class DataRecipient (
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val returnType: String? = null,
    val internal: Boolean? = null,
    val recyclable: Boolean? = null,
    val salmon: Boolean? = null,
    val affordances: List<String>? = null
)
