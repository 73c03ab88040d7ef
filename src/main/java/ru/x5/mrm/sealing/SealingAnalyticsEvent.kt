/*
 * Names the analytics events for seal removal, installation, pending sending, detail viewing and
 * empty-body checks. Each constant carries a Russian display name in eventName.
 */
package ru.x5.mrm.sealing

enum class SealingAnalyticsEvent(val eventName: String) {
    SEAL_REMOVE_CLICK("Запуск снятия пломбы"),
    SEAL_INSTALL_CLICK("Запуск установки пломб"),
    PENDING_SEAL_ACTIONS_SEND_CLICK("Отложенная отправка"),
    SEAL_ACTION_DETAILS_CLICK("Просмотр события"),
    SEAL_REMOVE_SEAL_SCAN("Снятие пломбы отсканированы пломы"),
    SEAL_INSTALL_SEAL_SCAN("Установка пломб отсканированы пломбы"),
    SEAL_REMOVE_SEAL_DELETE("Снятие пломбы удаление пломбы"),
    SEAL_INSTALL_SEAL_DELETE("Установка пломб удаление пломбы"),
    /**
     * The remove and install photo-delete events share one eventName, and so do the two photo-add
     * events below, so only the constant name tells them apart.
     */
    SEAL_REMOVE_PHOTO_DELETE_CLICK("Удаление пломбы"),
    SEAL_INSTALL_PHOTO_DELETE_CLICK("Удаление пломбы"),
    SEAL_REMOVE_PHOTO_ADD_CLICK("Добавление фото"),
    SEAL_INSTALL_PHOTO_ADD_CLICK("Добавление фото"),
    SEAL_ACTION_REMOVE_COMPLETE("Завершение снятия пломбы"),
    SEAL_ACTION_INSTALL_COMPLETE("Завершение установки пломбы"),
    EMPTY_BODY_CHECK("Кузов пустой"),
}
