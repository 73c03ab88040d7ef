package ru.x5.dalnetra.features.allprocesses.domain.useCase

import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType

/**
 * List of processes that are implemented in the iOS app
 */
internal val IOS_IMPLEMENTED_PROCESSES = listOf(
    UnaMigrationProcessType.PLANOGRAM_LIST,
    UnaMigrationProcessType.PRICE_TAGS_VERIFICATION,
    UnaMigrationProcessType.ORDERING_SUPPLIES,
    UnaMigrationProcessType.MARKDOWN,
    UnaMigrationProcessType.WRITE_OFF,
    UnaMigrationProcessType.OS_WRITE_OFF,
    UnaMigrationProcessType.APPEALS_TO_GOVERNMENT,
    UnaMigrationProcessType.BASKET_PRODUCTS,
    UnaMigrationProcessType.ORDERING_CAPEX,
    UnaMigrationProcessType.CHECK_EXPIRATION_DATES,
    UnaMigrationProcessType.GK_ACCEPTANCE,
    UnaMigrationProcessType.GK_MARKDOWN,
    UnaMigrationProcessType.GK_PRINT_LABEL_AUTO_DISCOUNT,
    UnaMigrationProcessType.GK_REQUEST_MARK,

    UnaMigrationProcessType.ACCEPTANCE,
    UnaMigrationProcessType.GK_ACTS_DISAGREEMENT,
    UnaMigrationProcessType.MANUFACTURE,
    UnaMigrationProcessType.MAIN_CASH_BOX,
    UnaMigrationProcessType.GK_MAIN_CASH_BOX,
    UnaMigrationProcessType.GK_ITEM_STORAGES,
    UnaMigrationProcessType.EXPIRATION_DATES_CALCULATOR,
    UnaMigrationProcessType.SHOP_EQUIPMENT_REGISTRY,

    UnaMigrationProcessType.MARKDOWN_INDIGO,

    UnaMigrationProcessType.INNER_MARKING,
    UnaMigrationProcessType.MARKING_CHECK,
    UnaMigrationProcessType.POST_PRODUCTS,
    UnaMigrationProcessType.POST_PRODUCTS,
    UnaMigrationProcessType.RETURN_AND_RELOCATION,
    UnaMigrationProcessType.GK_RETURN_AND_RELOCATION,
    UnaMigrationProcessType.ACTS_DISAGREEMENT,
    UnaMigrationProcessType.PROMO_LIST,
)
