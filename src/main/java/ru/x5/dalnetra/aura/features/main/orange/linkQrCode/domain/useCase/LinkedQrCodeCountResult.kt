/*
 * Count state for observers: Loading while a fetch runs, then the loaded count.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.useCase

sealed interface LinkedQrCodeCountResult {

    data object Loading : LinkedQrCodeCountResult
    data class Loaded(val count: Int) : LinkedQrCodeCountResult

}
