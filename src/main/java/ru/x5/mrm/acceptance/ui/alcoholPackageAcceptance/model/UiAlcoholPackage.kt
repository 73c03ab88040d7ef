package ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model

import java.time.LocalDateTime

/**
 * @param name              - название товара
 * @param plu               - plu товара
 * @param number            - номер ТТН/ВСД
 * @param successCount      - количество принятого
 * @param requireCount      - количество ждущее
 * @param date              - произведенная товара
 * @param isDateEdit        - доступно для редактирования поле даты
 * @param isSwitchToViolation - можно перейти в режим нарушений
 * @param isConfirm         - можно подтвердить приемку
 */
data class UiAlcoholPackage(
    val name: String,
    val plu: String,
    val number: String,
    val successCount: Float?,
    val requireCount: Float?,
    val date: LocalDateTime?,
    val isDateEdit: Boolean,
    val isSwitchToViolation: Boolean,
    val isConfirm: Boolean,
)
