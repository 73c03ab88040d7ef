package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics

/** Значение атрибута `context` события ошибки ГК. */
enum class PriceCheckGkContext(val code: String) {
    /**
     * The code, not the constant name, reaches the context attribute.
     */
    SCAN("scan"),
    ENRICH("enrich"),
}
