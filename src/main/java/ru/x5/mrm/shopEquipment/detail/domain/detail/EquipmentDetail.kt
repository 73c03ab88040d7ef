package ru.x5.mrm.shopEquipment.detail.domain.detail

/**
 * Модель для экрана даталей об оборудовании магазина
 * @param postAction договоренность между поставщиком и сетью,
 * что нужно делать с оборудованием после окончания маркетинговой акции
 * @param type - тип оборудования, пример: ТП, ПЛН, СКЮ и т.п.
 * @param startDate дата начала периода показа оборудования
 * @param endDate конечная дата показа оборудования
 */
class EquipmentDetail(
    val id: String,
    val name: String,
    val photo: String?,
    val startDate: String,
    val endDate: String,
    val supplierName: String,
    val state: EquipmentDetailStateType?,
    val category: String?,
    val type: String,
    val postAction: String
)
