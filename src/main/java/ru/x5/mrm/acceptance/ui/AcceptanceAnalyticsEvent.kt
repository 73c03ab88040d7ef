/*
 * Lists the analytics events of the acceptance flow. Each constant carries the Russian name sent
 * as its event name.
 */
package ru.x5.mrm.acceptance.ui

enum class AcceptanceAnalyticsEvent(
    val eventName: String
) {
    /**
     * Pallet barcode scanning and its errors.
     */
    PALLET_SCAN("Сканирование ШК паллеты"),
    INVALID_PALLET_SCAN("Ошибки сканирования"),

    /**
     * Arrival selection and the adding, deleting or declining of arrival photos.
     */
    ARRIVAL_CLICK("Выбор поступления"),
    ARRIVAL_PHOTO_ADD_CLICK("+ фото поступления"),
    ARRIVAL_PHOTO_ADD("Добавление фото поставки"),
    ARRIVAL_PHOTO_DELETE("Удаление фото поставки"),
    ARRIVAL_PHOTO_REFUSE("Отказ от фото поставки"),

    /**
     * Events on a single pallet: opening its positions, marking violations, photos, saving and its
     * failure, manual selection and deletion.
     */
    PALLET_POSITIONS_CLICK("Список позиций на паллете"),
    PALLET_NO_VIOLATION_SELECT("Отсутсвие нарушений паллеты"),
    PALLET_HAS_VIOLATION_SELECT("Нарушение паллеты"),
    PALLET_LEAVE_WITHOUT_SAVING("Выход без сохранения"),
    PALLET_PHOTO_ADD_CLICK("+ фото паллеты"),
    PALLET_PHOTO_ADD("Добавление фото паллеты"),
    PALLET_PHOTO_DELETE("Удаление фото паллеты"),
    PALLET_PHOTO_REFUSE("Отказ от фото паллеты"),
    PALLET_SAVE_CLICK("Нажатие \"Сохранить\""),
    PALLET_SAVE_FAIL("Ошибок сохранения данных о паллете"),
    NEW_PALLET_SAVE("Сохранение добавленной паллеты"),
    PALLET_SELECT_MANUALLY("Выбор паллеты вручную"),
    PALLET_DELETE_CLICK("Удаление паллеты")
}
