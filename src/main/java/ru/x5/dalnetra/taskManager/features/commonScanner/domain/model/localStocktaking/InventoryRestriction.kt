package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

/**
 * NOT_ALLOWED запрет использования.
 * ALLOWED_WITH_WARNING разрешено с предупреждением.
 * ALLOWED разрешено без предупреждения.
 */
enum class InventoryRestriction {
    NOT_ALLOWED,
    ALLOWED_WITH_WARNING,
    ALLOWED;

    companion object {

        val DEFAULT = NOT_ALLOWED

        /**
         * The match is exact and case-sensitive. Unknown names fall back to NOT_ALLOWED, so
         * unrecognised input forbids.
         */
        fun fromName(name: String): InventoryRestriction {
            return values().firstOrNull { it.name == name } ?: DEFAULT
        }
    }
}
