package ru.x5.dalnetra.aura.features.main.processes.presentation.model

/**
 * Типы процессов.
 */
enum class UiProcessType {
    /** Калькулятор сроков годности. */
    EXPIRATION_DATES_CALCULATOR,

    BASKET_PRODUCTS,

    /** Markdown Indigo. */
    MARKDOWN_INDIGO,

    PERSONAL_SALES,

    /** Список планограмм. */
    PLANOGRAM_LIST,

    /** Реестр торгового оборудования. */
    SHOP_EQUIPMENT_REGISTRY,

    /** Список промо. */
    PROMO_LIST,

    /** Сверка ценников. */
    PRICE_TAGS_VERIFICATION,

    MAIN_CASH_BOX,

    /**
     * Kept as a separate constant from MAIN_CASH_BOX, so an exhaustive `when` over this enum must
     * handle each one.
     */
    GK_MAIN_CASH_BOX,

    GK_ITEM_STORAGES,

    RETURN_AND_RELOCATION,

    GK_RETURN_AND_RELOCATION,

    /** Внутренняя маркировка. */
    INNER_MARKING,

    /** Управление РЦ. */
    MANAGE_RC,

    /** Пост РЦ. */
    POST_RC,

    /** Сортировка палет РЦ. */
    PALLET_SORTING_RC,

    FIVE_POST,

    /** Производство. */
    MANUFACTURE,

    /** Приемка. */
    ACCEPTANCE,

    /**
     * Distinct from ACCEPTANCE; each value needs its own branch in an exhaustive `when`.
     */
    GK_ACCEPTANCE,

    GK_MARKDOWN,

    /** Пломбировка. */
    SEAL_CONTROL,

    /** Акты и расхождения. */
    ACTS_DISAGREEMENT,

    /**
     * Distinct from ACTS_DISAGREEMENT, handled as its own value.
     */
    GK_ACTS_DISAGREEMENT,

    /** Инвентаризация. */
    INVENTORY,

    POST_PRODUCTS,

    /** Списания. */
    WRITE_OFF,

    OS_WRITE_OFF,

    APPEALS_TO_GOVERNMENT,

    /** Markdown. */
    MARKDOWN,

    QUALITY_HOUR,

    /** Заказ расходных материалов. */
    ORDERING_SUPPLIES,

    /** Заказ CapEx. */
    ORDERING_CAPEX,

    /** Проверка сроков годности. */
    CHECK_EXPIRATION_DATES,

    /** Проверка маркировок. */
    MARKING_CHECK,

    /** Неопознанный процесс. */
    UNKNOWN,
}
