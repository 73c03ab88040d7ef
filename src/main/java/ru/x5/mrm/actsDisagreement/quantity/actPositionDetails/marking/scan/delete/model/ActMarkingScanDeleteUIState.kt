package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.model

import androidx.compose.runtime.Stable

/**
 * Состояние UI для экрана сканирования для удаления
 */
@Stable
data class ActMarkingScanDeleteUIState(

    /**
     * Уведомить пользователя
     */
    val notify: Boolean,

    /**
     * PLU продукта
     */
    val productPlu: String?,

    /**
     * Название продукта
     */
    val productName: String?,

    /**
     * Количество удаленного
     */
    val deletedCisCount: Int,

    )
