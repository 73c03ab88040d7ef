/*
 * Handles the answer to the continue-encashment question: a refusal starts a new encashment, while
 * agreement stores this encashment and the current balance in state, then starts the lock job.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment

internal suspend fun DefaultEncashmentComponent.continueEncashmentConfirmed(isConfirmed: Boolean, encashment: Encashment) {
    if (!isConfirmed) {
        createEncashmentInternal()
        return
    }

    val actualBalance = getActualBalanceUseCase()
    updateState { it.copy(savedEncashment = encashment, actualBalanceInRub = actualBalance) }
    runLockJobInternal()
}
