/*
 * Fetches the incoming pallet violations from the repository as a list of integer and text pairs,
 * passed through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletDetailsRepository

@Deprecated("")
class GetViolationsUseCase(
    private val repository: PalletDetailsRepository
) {

    suspend operator fun invoke(): List<Pair<Int, String>> = repository.getIncomingPalletViolations()
}
