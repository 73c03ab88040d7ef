/*
 * Adapts ObserveTasksVisibilityUseCase to the suspend () -> Flow<Boolean> form that
 * collectVisibility expects.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveTasksVisibilityUseCase

// Suspend-обёртка над useCase, отдающая поток видимости
internal class TasksVisibilityReference(private val useCase: ObserveTasksVisibilityUseCase) :
    suspend () -> Flow<Boolean> {

    /**
     * The use case runs again on every call, so each call may return a new flow.
     */
    override suspend operator fun invoke(): Flow<Boolean> {
        return useCase()
    }
}
