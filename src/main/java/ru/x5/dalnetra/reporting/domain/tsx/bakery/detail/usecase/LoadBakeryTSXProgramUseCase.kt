/*
 * Delegates straight to the repository's program query and adds no filtering, caching or state of
 * its own.
 */
package ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.repository.BakeryTSXDetailRepository

/** use-case для загрузки списка программ. */
class LoadBakeryTSXProgramUseCase(
    val repository: BakeryTSXDetailRepository
) {
    suspend operator fun invoke(): List<String> = repository.getProgram()
}
