package ru.x5.aura.mgk.features.incomings.data.repository

import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException

/**
 * Проверяет, что ошибка клиента означает, что PLU отсутствует на паллете.
 */
internal fun GkHttpClientException.ClientRequestHttpClientException.isReclamationDataMatrixCheckWarning(): Boolean {
    // Only this exact error code counts; any other code gives false.
    return errorCode == "PLU_NOT_IN_PALLET"
}
