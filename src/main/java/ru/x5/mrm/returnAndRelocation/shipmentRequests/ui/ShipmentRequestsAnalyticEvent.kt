/*
 * Groups analytics event labels for the return-request screens into one enum per screen, from the
 * request list through creation, detail, incoming selection, position editing and defect choice.
 * Each constant carries a Russian `eventName` that describes the user action or outcome it stands
 * for. Constants such as OPEN_SCREEN repeat across enums, so the enclosing enum type is what tells
 * them apart.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui

/**
 * Serves only as a namespace for the nested enums; it declares no fields or functions, so an
 * instance carries nothing.
 */
class ShipmentRequestsAnalyticEvent {

    /**
     * `eventName` is separate from the constant name, so editing a label changes only the exposed
     * string, not the constant's name or ordinal.
     */
    enum class ListScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие списка заявок на возврат"),
        REQUEST_CLICK("Выбор заявки на возврат из списка"),
        CREATE_CLICK("Нажатие кнопки \"Создать\" на списке заявок на возврат")
    }

    /**
     * Separates a supplier that returns are forbidden for from successful internal and external
     * choices, giving three distinct selection outcomes plus screen opening.
     */
    enum class RecipientSelectorScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие экрана выбора поставщика"),
        RECIPIENT_WITH_NO_RETURNS_SELECTED("Попытка выбора поставщика, которому возвраты запрещены"),
        RECIPIENT_INTERNAL_SELECTED("Выбран внутренний поставщик"),
        RECIPIENT_EXTERNAL_SELECTED("Выбран внешний поставщик")
    }

    /**
     * CREATION_SUCCESS and CREATION_ERROR cover the result from GK, while DIALOG_SHOWED is
     * followed by one of RECYCLABLE_SELECTED, OTHER_SELECTED or CANCEL_SELECTED for the goods-type
     * dialog.
     */
    enum class CreationScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие экрана создания заявки на возврат"),
        CREATION_SUCCESS("Успешное создание заявки на возврат в GK"),
        CREATION_ERROR("Ошибка создания заявки на возврат в GK"),
        EMPTY_NAME_FIELD("При создании заявки поле \"Наименование заявки\" осталось пустым"),
        DIALOG_SHOWED("Показан диалог выбора типа товара к отгрузке"),
        RECYCLABLE_SELECTED("Выбрано вторсырьё"),
        OTHER_SELECTED("Выбран другой товар"),
        CANCEL_SELECTED("Нажата кнопка отмены в диалоге выбора типа товара к отгрузке")
    }

    /**
     * The AFTER_SCAN_ constants name each branch after a scan: not found in GK, not allowed, a GK
     * warning and its continue tap, a VGK request refusing new positions, and navigation to add or
     * edit a position.
     */
    enum class DetailScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие экрана заявки на возврат"),
        BACK_CLICK("Нажатие кнопки \"Назад\" на экране заявки на возврат"),
        READY_CLICK("Нажатие кнопки \"Готово\" на экране заявки на возврат"),
        SCAN_CLICK("Нажатие кнопки \"Сканировать\" на экране заявки на возврат"),
        DELETE_POSITION_CLICK("Нажатие кнопки \"Удалить позицию\" на экране заявки на возврат"),
        DELETION_SUCCESS("Успешное удаление позиции на экране заявки на возврат"),
        DELETION_ERROR("Ошибка удаления позиции на экране заявки на возврат"),
        POSITION_CLICK("Выбор позиции на экране заявки на возврат"),
        DIALOG_UOM_SHOWED("Показан диалог для подсчета вторсырья в упаковках"),
        INCOMING_SELECTION("Переход на выбор поступления с экрана заявки на возврат"),
        AFTER_SCAN_NOT_FOUND("После сканирования: товар не был найден в GK"),
        AFTER_SCAN_NOT_ALLOWED_FOR_ADD("После сканирования: показан диалог о невозможности добавления такого товара"),
        AFTER_SCAN_CONFIRMATION("После сканирования: показано предупреждение с сообщением из GK"),
        AFTER_SCAN_CONTINUE_CLICK("После сканирования: нажата кнопка \"Продолжить\" в предупреждении с сообщением из GK"),
        AFTER_SCAN_VGK_NOT_FOUND_IN_REQUEST("После сканирования: показан диалог о невозможности добавления новых позиций для заявки с кодом типа поступления VGK"),
        AFTER_SCAN_TO_POSITION_FOR_ADD("После сканирования: переход на экран позиции заявки для добавления"),
        AFTER_SCAN_TO_POSITION_FOR_EDIT("После сканирования: переход на экран позиции заявки для обновления")
    }

    /**
     * Mirrors the detail screen's scan outcomes with an AFTER_SEARCH_ prefix for product search,
     * but has no VGK or edit-position counterpart.
     */
    enum class IncomingSelectorScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие выбора поступления"),
        INCOMING_SELECTED("Поступление выбрано"),
        LINKING_SUCCESS("Успешная привязка поступления к заявке на возврат"),
        LINKING_ERROR("Ошибка привязки поступления к заявке на возврат"),
        APPLY_CLICK("Нажатие кнопки \"Применить\" на экране выбора поступления"),
        AFTER_SEARCH_NOT_FOUND("После поиска товара: товар не был найден в GK"),
        AFTER_SEARCH_NOT_ALLOWED_FOR_ADD("После поиска товара: показан диалог о невозможности добавления такого товара"),
        AFTER_SEARCH_CONFIRMATION("После поиска товара: показано предупреждение с сообщением из GK"),
        AFTER_SEARCH_CONTINUE_CLICK("После поиска товара: нажата кнопка \"Продолжить\" в предупреждении с сообщением из GK"),
        AFTER_SEARCH_TO_POSITION_FOR_ADD("После поиска товара: переход на экран позиции заявки для добавления"),
        /**
         * Same constant name as in DetailScreenEvent, but the label adds the incoming-selection
         * screen, so the two yield different strings.
         */
        DIALOG_UOM_SHOWED("Показан диалог для подсчета вторсырья в упаковках на экране выбора поступления"),
    }

    /**
     * Deletion runs as DELETE_CLICK, DELETE_CONFIRMED, then DELETION_SUCCESS or DELETION_ERROR,
     * and correction likewise pairs a click with a confirmation.
     */
    enum class PositionScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие экрана позиции заявки на возврат"),
        DELETE_CLICK("Нажатие кнопки \"Удалить\" на экране позиции заявки"),
        DELETE_CONFIRMED("Получено подтверждение на удаление позиции"),
        DELETION_SUCCESS("Успешное удаление на экране позиции заявки"),
        DELETION_ERROR("Ошибка удаления на экране позиции заявки"),
        FIELDS_VALIDATION_ERROR("Ошибка валидации полей перед добавлением/обновлением позиции на экране позиции заявки"),
        SAVE_CLICK("Нажатие кнопки \"Сохранить\" на экране позиции заявки"),
        /**
         * SAVE_ labels describe adding a new position, while UPDATE_SUCCESS and UPDATE_ERROR cover
         * changing an existing one.
         */
        SAVE_SUCCESS("Успешное добавление позиции в заявку на возврат"),
        SAVE_ERROR("Ошибка добавления позиции в заявку на возврат"),
        CORRECTION_CLICK("Нажатие кнопки \"Правка\" на экране позиции заявки"),
        CORRECTION_CONFIRMED("Получено подтверждение на правку значения"),
        SUM_CLICK("Нажатие кнопки \"Сумма\" на экране позиции заявки"),
        UPDATE_SUCCESS("Успешное обновление позиции в заявке на возврат"),
        UPDATE_ERROR("Ошибка обновления позиции в заявке на возврат")
    }

    enum class DefectSelectorScreenEvent(val eventName: String) {
        OPEN_SCREEN("Открытие экрана выбора дефекта"),
        DEFECT_SELECTED("Выбран дефект"),
        /**
         * Labels the case where the defect list is empty, apart from an actual defect choice.
         */
        EMPTY_DEFECT_LIST("Пустой список дефектов")
    }

}
