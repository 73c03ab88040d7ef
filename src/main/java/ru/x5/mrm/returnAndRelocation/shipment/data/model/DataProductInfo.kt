package ru.x5.mrm.returnAndRelocation.shipment.data.model

/**
 * информация о продукции
 * */
class DataProductInfo(

    val plu: String,

    /**
     * среднее значение массы продукции весового штрихкода
     */
     val barcodeWeight: Float?,

    /**
     * количество единичных продуктов в наборе
     */
     val sizeOfMultipack: Int?,
)
