/*
 * Maps each home screen navigation or action to a fixed human-readable event name in Russian, read
 * through eventName.
 */
package ru.x5.una.features.home.presentation.v2

enum class HomeV2AnalyticEvents(
    val eventName: String
) {
    SCANNER_CLICK(
        eventName = "Переход на экран \"Сканирования\""
    ),
    WRS_CLICK(
        eventName = "Переход на экран \"Создание заявки в сапорт\""
    ),
    PRINT_QUEUE_CLICK(
        eventName = "Переход на экран \"Очередь на печать\""
    ),
    STATISTICS_CLICK(
        eventName = "Переход на экран \"Статистика\""
    ),
    MAIN_CLICK(
        eventName = "Переход на экран \"Главная\""
    ),
    /**
     * Kotlin allows the trailing comma after the last constant.
     */
    SUPPORT_CATALOG_CLICK(
        eventName = "Нажата \"Создать заявку\""
    ),
}
