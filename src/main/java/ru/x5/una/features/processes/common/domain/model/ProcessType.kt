package ru.x5.una.features.processes.common.domain.model

/**
 * Перечисление типов процессов.
 */
enum class ProcessType {

    /** Качество приемки */
    QUALITY_HOUR,

    /** Уценка */
    MARKDOWN,

    /** Списание на нужды МРМ*/
    WRITE_OFF_MRM,

    /** Списание */
    WRITE_OFF,

    /** Размещение товаров */
    POST_PRODUCTS,

    /** Уцененные Товары. Индиго */
    MARKDOWN_INDIGO,

    /** Инвентаризация */
    INVENTORY,

    /** Разногласие в актах */
    ACTS_DISAGREEMENT,

    /** Контроль пломбировки */
    SEAL_CONTROL,

    /** Мобильная приемка */
    ACCEPTANCE,

    /** Производство */
    MANUFACTURE,

    /** 5ПОСТ */
    FIVE_POST,

    /** Сортировка палет РЦ ВПД */
    PALLET_SORTING_RC,

    /** Разместить ТЕ РЦ ВПД */
    POST_RC,

    /** Подбор маршрутов РЦ ВПД */
    MANAGE_RC,

    /** Маркировка внутренней упаковки */
    INNER_MARKING,

    /** Возврат и Перемещение */
    RETURN_AND_RELOCATION,

    /** Основная касса */
    MAIN_CASH_BOX,

    /** Корзинные товары */
    BASKET_PRODUCTS,

    /** Проверка ценников */
    PRICE_TAGS_VERIFICATION,

    /** Калькулятор сроков годности */
    EXPIRATION_DATES_CALCULATOR,

    /** Список акций */
    PROMO_LIST,

    /** Журнал оборудования магазина */
    SHOP_EQUIPMENT_REGISTRY,

    /** Список планограмм */
    PLANOGRAM_LIST,

    /** Персональные продажи */
    PERSONAL_SALES,

    /** Проверка сроков годности */
    CHECK_EXPIRATION_DATES
}
