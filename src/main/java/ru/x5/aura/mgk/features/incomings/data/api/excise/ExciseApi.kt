/*
 * Declares the suspending calls for loading excise mark kinds and the raw bytes of an excise stamp
 * picture, with the kinds path held in Urls.
 */
package ru.x5.aura.mgk.features.incomings.data.api.excise

import ru.x5.aura.mgk.features.incomings.data.api.model.excise.ExciseMarkKindResponse

interface ExciseApi {

    object Urls {
        fun exciseMarkKinds() = "api/excise-stamps/alco/kinds"
    }

    suspend fun getExciseMarkKinds(): List<ExciseMarkKindResponse>
    suspend fun getExciseStampPictureBytes(pictureUri: String): ByteArray
}
