/*
 * Maps each tracked action on the task screen and the product info screen to the fixed event name
 * it carries, so callers pass an enum constant instead of a raw string.
 */
package ru.x5.mrm.expirationDate

/**
 * The eventName string is the value each constant carries. Renaming a constant leaves that value
 * unchanged, but editing a string changes the name the event carries.
 */
enum class ExpirationDateTaskAnalyticsEvent(val eventName: String) {
    OPEN_DETAIL("Сроки годности V3. Открытие экрана задачи"),
    DETAIL_NORM("Сроки годности V3. Нажатие кнопки \"В норме\""),
    DETAIL_CANCEL("Сроки годности V3. Нажатие кнопки \"Отменить\""),
    DETAIL_MARKDOWN("Сроки годности V3. Нажатие кнопки \"Уценить\""),
    DETAIL_WRITE_OFF("Сроки годности V3. Нажатие кнопки \"Списать\""),
    OPEN_PRODUCT_INFO("Сроки годности V3. Открытие экрана информации о товаре"),
    PRODUCT_INFO_NORM("Сроки годности V3. Инфо о товаре. Нажатие кнопки \"В норме\""),
    PRODUCT_INFO_CANCEL("Сроки годности V3. Инфо о товаре. Нажатие кнопки \"Отменить\""),
    PRODUCT_INFO_MARKDOWN("Сроки годности V3. Инфо о товаре. Нажатие кнопки \"Уценить\""),
    PRODUCT_INFO_WRITE_OFF("Сроки годности V3. Инфо о товаре. Нажатие кнопки \"Списать\""),
    PRODUCT_INFO_MOVEMENTS("Сроки годности V3. Инфо о товаре. Нажатие кнопки \"Товародвижение\""),
}
