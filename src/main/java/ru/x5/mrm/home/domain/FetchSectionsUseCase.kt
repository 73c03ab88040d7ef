/*
 * Starts a section fetch in the repository and returns nothing to the caller.
 */
package ru.x5.mrm.home.domain

import ru.x5.mrm.home.data.repository.SectionsRepository

class FetchSectionsUseCase(private val repository: SectionsRepository) {

    suspend operator fun invoke() {
        repository.fetch()
    }
}
