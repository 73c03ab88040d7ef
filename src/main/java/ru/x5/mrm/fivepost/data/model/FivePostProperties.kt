package ru.x5.mrm.fivepost.data.model

import java.io.Serializable

/**
 * Holds the OMS header and token, endpoint addresses, timeouts and printer switches as one
 * immutable value. Every parameter has a default, so an instance can be built from any subset of
 * values. Any address, the header, the token and both timeouts can be null, so readers must handle
 * null for each. The three printer flags are never null. The class is Serializable so the whole
 * set can travel as one object, and every field is a String, Int or Boolean, which serialize too.
 */
data class FivePostProperties(
    val omsHeader: String? = null,
    val omsTkn: String? = null,
    val urlMainOms: String? = null,//	Основной адрес OMS
    val urlDeliveryObtain: String? = null,//	Получение посылок из ПВЗ
    val urlDeliveryObtainCheck: String? = null,//	Проверка получения посылок из ПВЗ
    val urlDeliveryObtainReject: String? = null,//	Отказ проверки получения посылки из ПВЗ
    val urlDeliveryValidate: String? = null,//	Проверка посылок на полке
    val urlDeliveryReturn: String? = null,//	Возврат посылок на СЦ
    val urlDeliveryInfo: String? = null,//	Информация по посылкам
    val urlShipmentConfirm: String? = null,//	Подтверждение отгрузки
    val urlDeliveryExcludeCargoes: String? = null,//	Удаление посылок из рейса
    val urlShipmentInfo: String? = null,//	Дополнительная информация по рейсу
    val urlShipmentMessage: String? = null,//	Сообщения для водителей
    val urlDeliveryCheckStatus: String? = null,//	Проверка доступных действий над посылкой
    val urlDeliveryStatusHistory: String? = null,//	История статусов заказа
    val urlUnscannedParcels: String? = null,//	Список несканированных посылок
    val urlDeliveryStatusTranslations: String? = null,//	Перевод статусов заказа
    val urlDeliveryCheckPermission: String? = null,//	Проверка доступности функций обработки заказа
    val urlDeliveryCountObtain: String? = null,//	Количество посылок для получения из ПВЗ
    val urlDeliveryCountReturn: String? = null,//	Количество посылок для возврата на СЦ
    val urlDeliveryObtainList: String? = null,//	Список посылок для получения из ПВЗ
    val shelfListInfo: String? = null,//	Список полок
    val shelfChangeNumber: String? = null,//	Замена номеров полок
    val bagPrepareListInfo: String? = null,//	Список мешков для подготовки и отгрузки
    val bagReturnListInfo: String? = null,//	Список мешков для возврата на СЦ
    val bagOpenedListInfo: String? = null,//	Список посылок в мешках, доступных для сканирования
    val bagGetInfo: String? = null,//	Получение информации по мешку
    val bagOpenCheck: String? = null,//	Проверка открытия мешка под отгрузку
    val bagOpen: String? = null,//	Установка статуса мешка "открыт"
    val bagClose: String? = null,//	Закрытие мешка
    val bagPutParcel: String? = null,//	Добавление посылок/мешков в мешок
    val bagDeleteParcelCheck: String? = null,//	Проверка удаления посылки из мешка
    val bagDeleteParcel: String? = null,//	Удаление посылки из мешка
    val bagAttachToCar: String? = null,//	Привязка мешка к машине
    val bagWithdrawCheck: String? = null,//	Проверка возможности внесения мешка в рейс
    val bagWithdraw: String? = null,//	Внесение мешка в рейс
    val checkCreateIncident: String? = null,//	Проверка доступности создания инцидента
    val incident: String? = null,//	Создание инцидента
    val urlInventoryActive: String? = null,//	Получение списка активных инвентаризаций
    val urlInventoryFullDetails: String? = null,//	Получение информации по инвентаризации
    val urlInventoryUnscannedParcels: String? = null,//	Получение списка несканированных посылок
    val urlInventoryScanParcel: String? = null,//	Проверка посылки в инвентаризации
    val urlInventoryNew: String? = null,//	Добавление новой инвентаризации
    val urlInventoryCancel: String? = null,//	Отмена активной инвентаризации
    val urlInventoryManualReason: String? = null,//	Получение причин выполнения инвентаризации вручную
    val urlInventoryClose: String? = null,//	Завершение проведения инвентаризации
    val timeOut: Int? = null,
    val connectionTimeOut: Int? = null,
    val urlPointInfo: String? = null,
    val urlBagsWaitingReceipt: String? = null,
    val urlBagsWaitingReceiptCount: String? = null,
    val urlBagAccept: String? = null,
    val urlBagLostCheck: String? = null,
    val urlBagLost: String? = null,
    val urlReportObtain: String? = null,
    val urlInfoStoreSummary: String? = null,
    val urlBarcodeGenerator: String? = null,
    val urlBarcodePrintResult: String? = null,
    val urlCargoPackingCheck: String? = null,
    val urlCargoBarcodeLink: String? = null,
    val urlCargoBarcodeUnlink: String? = null,
    val bagIndicationColour: String? = null,
    val isSystemPrintersEnabled: Boolean = true,
    val isMobilePrintersEnabled: Boolean = false,
    val isThermoPrintersEnabled: Boolean = false
) : Serializable {
    companion object {
        /**
         * All strings and timeouts are null here, system printers are on, and mobile and thermo
         * printers are off. One instance is shared because every field is a val. Use copy(...) to
         * change a few fields; DEFAULT itself stays as it is.
         */
        val DEFAULT = FivePostProperties()
    }
}
