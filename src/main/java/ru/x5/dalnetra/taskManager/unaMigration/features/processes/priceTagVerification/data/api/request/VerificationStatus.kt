package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.request

import kotlinx.serialization.Serializable

/**
 * Статус проверки ценника, как его принимает журнал проверок; имя константы уходит на сервер.
 */
@Serializable
enum class VerificationStatus {
    CHANGE_TAG,
    SCANNED_ITEM,
    CORRECT_TAG,
    REMOVE_TAG,
    REMOVED_TAG,
    CORRECTED_TAG
}
