/*
 * Lists four comment-screen actions, each holding a fixed event name string for analytics
 * reporting.
 */
package ru.x5.una.features.supportRequests.comments.presentation

enum class CommentsAnalyticsEvent(val eventName: String) {
    CLICK_ATTACHMENT("Открытие файла из блока \"Комментарии\""),
    ADD_ATTACHMENT("Прикрепление файла к комментарию"),
    DELETE_ATTACHMENT("Открепление файла от комментария"),
    SEND_COMMENT("Отправка комментария")
}
