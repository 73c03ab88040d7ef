/*
 * Use case that returns the repository's bag indication colour, or null when it has none.
 */
package ru.x5.dalnetra.features.fivePost.common.domain.repository

class GetBagIndicationColourUseCase(
    private val propertiesRepository: FivePostPropertiesRepository
) {
    suspend operator fun invoke(): String? {
        return propertiesRepository.bagIndicationColour()
    }
}
