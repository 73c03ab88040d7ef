/*
 * Links a scanned QR code to the currently selected store by resolving its sapCode, then hands off
 * to the repository on the Default dispatcher.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.GetSelectedStoreSapCodeUseCase
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeResult
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.repository.LinkQrCodeRepository

class LinkQrCodeUseCase(
    private val repository: LinkQrCodeRepository,
    private val getCurrentStoreSapCodeUseCase: GetSelectedStoreSapCodeUseCase
) {

    suspend operator fun invoke(
        qrCode: String
    ): LinkQrCodeResult = withContext(Dispatchers.Default) {
        // With no selected store there is no sapCode, so the call throws IllegalArgumentException
        // instead of returning a Failure result.
        val sapCode = getCurrentStoreSapCodeUseCase() ?: throw IllegalArgumentException("Selected current storage sapId must exist")
        repository.linkQrCode(qrCode, sapCode)
    }

}
