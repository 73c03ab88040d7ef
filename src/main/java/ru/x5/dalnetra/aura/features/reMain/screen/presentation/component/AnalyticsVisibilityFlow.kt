/*
 * Exposes the analytics visibility use case as a suspend function returning a Boolean flow, so
 * callers invoke it without depending on the use case type.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveAnalyticsVisibilityUseCase

internal class AnalyticsVisibilityFlow(
    private val useCase: ObserveAnalyticsVisibilityUseCase,
) : suspend () -> Flow<Boolean> {
    override suspend fun invoke() = useCase.invoke()
}
