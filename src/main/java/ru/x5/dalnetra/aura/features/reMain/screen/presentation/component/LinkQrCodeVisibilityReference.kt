/*
 * Adapts ObserveLinkQrCodeToStoreVisibilityUseCase to the suspend () -> Flow<Boolean> shape that
 * collectVisibility takes as its observer.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveLinkQrCodeToStoreVisibilityUseCase

// Suspend-обёртка над useCase, отдающая поток видимости
internal class LinkQrCodeVisibilityReference(private val useCase: ObserveLinkQrCodeToStoreVisibilityUseCase) :
    suspend () -> Flow<Boolean> {

    /**
     * The use case is called anew each time, so repeated calls may yield separate flows.
     */
    override suspend operator fun invoke(): Flow<Boolean> {
        return useCase()
    }
}
