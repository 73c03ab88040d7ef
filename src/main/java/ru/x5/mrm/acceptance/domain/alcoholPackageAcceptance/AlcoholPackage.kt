package ru.x5.mrm.acceptance.domain.alcoholPackageAcceptance

import java.time.LocalDateTime

/**
 * Only name, plu and the flags are always set; number, both counts and date may be null.
 */
data class AlcoholPackage (
    val name: String,
    val plu: String,
    val number: String?,
    val successCount: Float?,
    val requireCount: Float?,
    val date: LocalDateTime?,
    val quantityAlcoholSet: Int,
    val isDateEdit: Boolean,
    val isSwitchToViolation: Boolean, // Тумблер переключения ошибки приемки
    val isConfirm: Boolean, // позиция принята
    val isVirtual: Boolean, // Товар является виртуальным от БЭ
)
