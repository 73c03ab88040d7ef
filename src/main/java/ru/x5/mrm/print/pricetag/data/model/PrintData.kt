package ru.x5.mrm.print.pricetag.data.model

/**
 * Данные об успешности печати/ просмотра
 * @property successPrintItems - Список напечатанных/ просмотренных товаров
 * @property zeroPriceItems - Список товаров без цены
 * @property message - Служебные сообщения по печати ценника
 */
class PrintData(
    val successPrintItems: List<String>,
    val zeroPriceItems: List<String>,
    val message: String? = null
)
