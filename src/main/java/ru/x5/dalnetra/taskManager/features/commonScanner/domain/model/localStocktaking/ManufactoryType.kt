package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

/**
 * Производственный тип
 */
enum class ManufactoryType {
    /**
     * Готовый продукт
     */
    FINISHED_PRODUCT,

    /**
     * Сырье для производства товара под производственным PLU
     */
    RAW_MATERIAL_WITH_PRODUCTION_PLU,

    /**
     * Сырье (сырье/полупродукт)
     */
    RAW_MATERIAL,

    /**
     * Сырье – производственное
     */
    PRODUCTION_RAW_MATERIAL,

    /**
     * Fallback type for unknown names. Like RAW_MATERIAL_WITH_PRODUCTION_PLU, it ignores
     * dependencies.
     */
    DEFAULT;

    /**
     * Нужно ли игнорировать производственные зависимости для текущего товара.
     */
    fun isIgnoreDependencies(): Boolean {
        // Each type matches exactly one of the three dependency checks below.
        return this == RAW_MATERIAL_WITH_PRODUCTION_PLU ||  this == DEFAULT
    }

    /**
     * Зависимости обязательны для [ManufactoryType.FINISHED_PRODUCT] и [ManufactoryType.PRODUCTION_RAW_MATERIAL].
     */
    fun isRequiredDependencies(): Boolean {
        return this == FINISHED_PRODUCT || this == PRODUCTION_RAW_MATERIAL
    }

    /**
     * Для [ManufactoryType.RAW_MATERIAL] (сырье/полупродукт) зависимости не обязательны.
     */
    fun isNotRequiredDependencies(): Boolean {
        return this == RAW_MATERIAL
    }

    companion object {
        fun fromName(name: String?): ManufactoryType {
            // A null or unrecognised name falls back to DEFAULT instead of throwing.
            return entries.find { it.name == name } ?: DEFAULT
        }
    }
}
