package ru.x5.una.features.processes.common.data.mapper

import ru.x5.una.features.processes.common.domain.model.ProcessType

/**
 * Maps a server process code to a ProcessType, or to null when the code is unknown.
 */
internal object ProcessTypeMapper : (String) -> ProcessType? {

    /**
     * The constants are lowercase, so lowercasing the input makes matching case-insensitive:
     * "Write_Off" gives WRITE_OFF. Kotlin's lowercase() uses the root locale, so the device
     * language does not change the result. Branches compare whole strings, so write_off_mrm never
     * matches WRITE_OFF, and branch order does not matter.
     */
    override fun invoke(code: String) = when (code.lowercase()) {
        // Качество приемки
        QUALITY_HOUR -> ProcessType.QUALITY_HOUR
        // Уценка
        MARKDOWN -> ProcessType.MARKDOWN
        // Списание на нужды МРМ
        WRITE_OFF_MRM -> ProcessType.WRITE_OFF_MRM
        // Списание
        WRITE_OFF -> ProcessType.WRITE_OFF
        // Размещение товаров
        POST_PRODUCTS -> ProcessType.POST_PRODUCTS
        // Уцененные товары. Индиго
        MARKDOWN_INDIGO -> ProcessType.MARKDOWN_INDIGO
        // Инвентаризация
        INVENTORY -> ProcessType.INVENTORY
        // Разногласие в актах
        ACTS_DISAGREEMENT -> ProcessType.ACTS_DISAGREEMENT
        // Контроль пломбировки
        SEAL_CONTROL -> ProcessType.SEAL_CONTROL
        // Мобильная приемка
        ACCEPTANCE -> ProcessType.ACCEPTANCE
        // Сортировка палет РЦ ВПД
        PALLET_SORTING_RC -> ProcessType.PALLET_SORTING_RC
        // Производство
        MANUFACTURE -> ProcessType.MANUFACTURE
        // 5ПОСТ
        FIVE_POST -> ProcessType.FIVE_POST
        // Разместить ТЕ РЦ ВПД
        POST_RC -> ProcessType.POST_RC
        // Подбор маршрутов РЦ ВПД
        MANAGE_RC -> ProcessType.MANAGE_RC
        INNER_MARKING -> ProcessType.INNER_MARKING
        RETURN_AND_RELOCATION -> ProcessType.RETURN_AND_RELOCATION
        // Основная касса
        MAIN_CASH_BOX -> ProcessType.MAIN_CASH_BOX
        BASKET_PRODUCTS -> ProcessType.BASKET_PRODUCTS
        PRICE_TAGS_VERIFICATION -> ProcessType.PRICE_TAGS_VERIFICATION
        EXPIRATION_DATES_CALCULATOR -> ProcessType.EXPIRATION_DATES_CALCULATOR
        PROMO_LIST -> ProcessType.PROMO_LIST
        SHOP_EQUIPMENT_REGISTRY -> ProcessType.SHOP_EQUIPMENT_REGISTRY
        PLANOGRAM_LIST -> ProcessType.PLANOGRAM_LIST
        PERSONAL_SALES -> ProcessType.PERSONAL_SALES
        // Codes not listed here map to null rather than throwing, so a new server code leaves the
        // process untyped.
        CHECK_EXPIRATION_DATES -> ProcessType.CHECK_EXPIRATION_DATES

        else -> null
    }
}

// Качество приемки
private const val QUALITY_HOUR = "quality_hour"

// Уценка
private const val MARKDOWN = "markdown"

// Уцененные товары. Индиго
private const val MARKDOWN_INDIGO = "markdown_indigo"

// Списание
private const val WRITE_OFF = "write_off"

// Списание на нужды МРМ
private const val WRITE_OFF_MRM = "write_off_mrm"

// Размещение товаров
private const val POST_PRODUCTS = "post_products"

// Разногласие в актах
private const val ACTS_DISAGREEMENT = "acts_disagreement"

// Контроль пломбировки
private const val SEAL_CONTROL = "seal_control"

// Инвентаризация
private const val INVENTORY = "inventory"

// Мобильная приемка
private const val ACCEPTANCE = "acceptance"

// Сортировка палет РЦ ВПД
private const val PALLET_SORTING_RC = "pallet_sorting_rc"

// Производство
private const val MANUFACTURE = "manufacture"

// 5ПОСТ
private const val FIVE_POST = "five_post"

// Разместить ТЕ РЦ ВПД
private const val POST_RC = "post_rc"

// Подбор маршрутов РЦ ВПД
private const val MANAGE_RC = "manage_rc"

/**
 * A new process type needs a lowercase constant here and a branch in invoke; without the branch
 * its code maps to null.
 */
private const val INNER_MARKING = "inner_marking"

private const val RETURN_AND_RELOCATION = "return_and_relocation"

private const val MAIN_CASH_BOX = "main_cash_box"

private const val BASKET_PRODUCTS = "basket_products"

private const val PRICE_TAGS_VERIFICATION = "price_tags_verification"

private const val EXPIRATION_DATES_CALCULATOR = "expiration_dates_calculator"

private const val PROMO_LIST = "promo_list"

private const val SHOP_EQUIPMENT_REGISTRY = "shop_equipment_registry"

private const val PLANOGRAM_LIST = "planogram_list"

private const val PERSONAL_SALES = "personal_sales"

private const val CHECK_EXPIRATION_DATES = "check_expiration_dates"
