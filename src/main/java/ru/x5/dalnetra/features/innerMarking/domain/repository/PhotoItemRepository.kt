/*
 * Declares one suspending call that loads photo data for a list of PLUs.
 */
package ru.x5.dalnetra.features.innerMarking.domain.repository

import ru.x5.dalnetra.features.innerMarking.domain.model.GetPhotosItemData

@Deprecated("")
interface PhotoItemRepository {
    suspend fun load(pluList: List<String>): List<GetPhotosItemData>
}
