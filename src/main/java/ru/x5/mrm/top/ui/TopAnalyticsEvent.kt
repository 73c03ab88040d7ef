package ru.x5.mrm.top.ui

/**
 * Create and release each have a success and an error entry sharing the "Нет товара." prefix.
 * PRICE_TAG_ON_SHELF_TYPESETTING is the only entry without that prefix.
 */
enum class TopAnalyticsEvent(val eventName: String) {
    /**
     * Создать ЛИ в ГК c типом "Нет товара"
     */
    CREATE_LOCAL_INVENTORY("Нет товара. Успешное создание ЛИ в ГК"),

    /**
     * Не удалось создать ЛИ в ГК c типом "Нет товара"
     */
    ERROR_CREATE_LOCAL_INVENTORY("Нет товара. Не удалось создать ЛИ в ГК"),

    /**
     * Успешная проводка ЛИ c типом "Нет товара" в ГК
     */
    RELEASE_LOCAL_INVENTORY("Нет товара. Успешная проводка ЛИ в ГК"),

    /**
     * Не получилось провести ЛИ c типом "Нет товара" в ГК
     */
    ERROR_RELEASE_LOCAL_INVENTORY("Нет товара. Не удалось провести ЛИ в ГК"),

    PRICE_TAG_ON_SHELF_TYPESETTING("Наборный ценник")
}
