package ru.x5.dalnetra.features.fivePost.inventory.presentation.model

/**
 * Информация по грузоместу
 */
data class UiUnscannedParcel(
    /**
     * Идентификатор грузоместа
     */
    val id: String,
    /**
     * Код в IS
     */
    val clientOrderId: String,
    /**
     * Человекочитаемый штрих-код 5Post
     */
    val omniBarcode: String,
    /**
     * Человекочитаемый штрих-код партнера
     */
    val partnerBarcode: String,
    /**
     * Имя партнера
     */
    val partnerName: String,
)
