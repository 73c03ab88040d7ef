/*
 * Declares how callers get photo records for a list of PLUs.
 */
package ru.x5.mrm.photo.data.repository

interface PhotoItemRepository {
    suspend fun load(pluList: List<String>) : List<GetPhotosItemData>
}
