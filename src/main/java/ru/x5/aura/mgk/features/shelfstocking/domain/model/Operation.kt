package ru.x5.aura.mgk.features.shelfstocking.domain.model

import kotlinx.serialization.Serializable

/** Тип операции выкладки. */
@Serializable
enum class Operation {
    /** Первичная выкладка */
    INITIAL_PLACEMENT,
    /** Перемещение между полками */
    SHELF_TRANSFER,
    /** Распределение */
    DISTRIBUTION,
    /** Перемещение со склада в торговый зал */
    TRANSFER_WAREHOUSE_TO_SALES_AREA,
    /** Перемещение из торгового зала на склад */
    TRANSFER_SALES_AREA_TO_WAREHOUSE,
    /** Неизвестная операция */
    UNKNOWN;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name. Null, lowercase or unknown codes yield
         * UNKNOWN instead of throwing as valueOf would, so renaming a constant changes which codes
         * match.
         */
        fun getValueByCode(code: String?): Operation {
            return entries.firstOrNull { it.name == code } ?: UNKNOWN
        }
    }
}
