/*
 * Analytics events for managing roll cages; each constant carries a fixed Russian display name in
 * eventName, which is the text that identifies the event.
 */
package ru.x5.manageRc.change

enum class ChangeRcAnalyticsEvent(val eventName: String) {
    RC_IN_PROGRESS("Ролл кейдж в статусе \"В работе\""),
    RC_NEW("Ролл кейдж  в статусе \"Новая поставка\""),
    PRODUCT_DELETION_ACCEPT("Подтверждение удаления товара с РК"),
    CLEAR_ACCEPT("Подтверждение очистки РК"),
    RC_FREE_MOVED_TO_ON_STOCK("Перевод РК из статуса \"Пустой\" в статус \"На складе\""),
    NEW_PRODUCT_ADDED("Добавление нового товара"),
    PRODUCT_QUANTITY_CHANGE("Изменение количества товара на РК")
}
