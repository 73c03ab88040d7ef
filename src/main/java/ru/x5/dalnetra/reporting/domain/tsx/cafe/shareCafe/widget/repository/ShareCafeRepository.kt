/*
 * Defines the suspending source from which the share-cafe widget model is fetched.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.model.ShareCafeModel

interface ShareCafeRepository {
    suspend fun getShareCafe(): ShareCafeModel
}
