/*
 * Exposes the local inventory schedule visibility use case as a suspend function returning a
 * Boolean flow of visibility states.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveLocalInventoryScheduleVisibilityUseCase

internal class LocalInventoryScheduleVisibilityFlow(private val useCase: ObserveLocalInventoryScheduleVisibilityUseCase) :
    suspend () -> Flow<Boolean> {
    override suspend fun invoke() = useCase.invoke()
}
