package ru.x5.dalnetra.aura.common.features.products.domain.model

/**
 * Тип действия над ценниками
 */
@Deprecated("")
enum class PriceTagActionType {
    /**
     * Declaration order fixes ordinal values; append new actions to keep them.
     */
    CHANGE,
    ADD,
    REMOVE,
    NOTHING
}
