/*
 * Use case that asks the repository to refresh properties and lets any exception propagate.
 */
package ru.x5.dalnetra.features.fivePost.common.domain.repository

class RefreshFivePostPropertiesUseCase(
    private val repository: FivePostPropertiesRepository
) {
    suspend operator fun invoke() {
        repository.refresh()
    }
}
