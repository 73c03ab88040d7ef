/*
 * Forwards a list of PLU codes to the repository to clear their price tags.
 */
package ru.x5.mrm.home.domain

import ru.x5.mrm.home.data.repository.PriceTagRepository

class ClearPriceTagListUseCase(private val repository: PriceTagRepository) {
    suspend operator fun invoke(pluList: List<String>) {
        repository.clearPriceTagList(pluList)
    }
}
