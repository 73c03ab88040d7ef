/*
 * Contract for observing the stored price tag list and deleting price tags by PLU.
 */
package ru.x5.mrm.home.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.home.data.model.PriceTagData

interface PriceTagRepository {

    suspend fun subscribeOnPriceTags(): Flow<List<PriceTagData>>

    suspend fun clearPriceTagList(pluList: List<String>)
}
