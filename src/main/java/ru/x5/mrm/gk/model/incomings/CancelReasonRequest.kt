package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes its JSON value.
 */
@Serializable
enum class CancelReasonRequest {
    UNDER_DELIVERY, // Недопоставка
    BROKEN_DM, // Брак Data Matrix
    DOUBLED_DM, // Дублирование Data Matrix
    SCAN_LATER // Сканировать позже
}
