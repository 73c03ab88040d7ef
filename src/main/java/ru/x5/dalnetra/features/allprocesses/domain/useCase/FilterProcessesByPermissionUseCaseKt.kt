package ru.x5.dalnetra.features.allprocesses.domain.useCase

import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType

/**
 * Mapping of process types to required permissions.
 * If a process type is not present in this map, no permission is required.
 */
internal val processPermissions: Map<UnaMigrationProcessType, String> = mapOf(
    UnaMigrationProcessType.EXPIRATION_DATES_CALCULATOR to "MAIN_SCANNER_EXPIRATION_CALCULATOR",
    UnaMigrationProcessType.FIVE_POST to "AURA:PROCESS:FIVE_POST",
    UnaMigrationProcessType.RETURN_AND_RELOCATION to "AURA:PROCESS:RETURN_AND_RELOCATION",
    UnaMigrationProcessType.POST_PRODUCTS to "AURA:PROCESS:POST_PRODUCTS:VIEW",
    UnaMigrationProcessType.INNER_MARKING to "AURA:PROCESS:INNER_MARKING:VIEW",
    UnaMigrationProcessType.ACTS_DISAGREEMENT to "AURA:PROCESS:ACTS_DISAGREEMENT:VIEW",
    UnaMigrationProcessType.SHOP_EQUIPMENT_REGISTRY to "AURA:PROCESS:ITEMS_DTO:VIEW",
    UnaMigrationProcessType.GK_MAIN_CASH_BOX to "AURA:PROCESS:MAIN:CASH",
    UnaMigrationProcessType.PROMO_LIST to "AURA:PROCESS:ITEMS_CALENDAR",
)
