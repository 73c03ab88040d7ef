/*
 * Streams the linked QR-code count for the currently selected store, starting a new fetch each
 * time the sapCode changes.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.ObserveCurrentStoreSapCodeUseCase
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.repository.LinkQrCodeRepository

class ObserveLinkedQrCodesCountUseCase(
    private val repository: LinkQrCodeRepository,
    private val observeCurrentStoreSapCodeUseCase: ObserveCurrentStoreSapCodeUseCase
) {

    /**
     * transformLatest cancels an unfinished fetch when a new sapCode arrives, so no stale count is
     * emitted after a store switch.
     */
    operator fun invoke(): Flow<LinkedQrCodeCountResult> = observeCurrentStoreSapCodeUseCase().transformLatest { sapCode ->
        emitAll(
            flow {
                emit(LinkedQrCodeCountResult.Loading)
                // Loading is emitted first, so a null sapCode gives Loading and then the flow
                // fails with this exception.
                if (sapCode == null) throw IllegalArgumentException("Selected current storage sapId must exist")
                emit(LinkedQrCodeCountResult.Loaded(repository.getLinkedQrCodesCount(sapCode)))
            }
        )
    }

}
