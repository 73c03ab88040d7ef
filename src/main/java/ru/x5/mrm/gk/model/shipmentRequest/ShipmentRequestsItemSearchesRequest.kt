package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

/**
 * запрос поиска номенклатуры
 */
@Serializable
class ShipmentRequestsItemSearchesRequest(
    val limit: Int? = null, // Количество найденных объектов в ответе
    val itemIds: List<String>? = null, // Массив GUID номенклатур
    val itemNameContains: String? = null, // Строка поиска по наименованию номенклатуры
    val merchandiseGroupIds: List<String>? = null, // Массив GUID ТМЦ
    val unitOfMeasureCode: String? = null, // Код единицы измерения
    val typeOfVeterinaryRiskCategory: String? = null,
)
