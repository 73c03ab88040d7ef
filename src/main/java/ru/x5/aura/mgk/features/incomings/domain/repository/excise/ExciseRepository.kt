/*
 * Declares suspending access to excise mark kinds and to an excise stamp picture's raw bytes.
 */
package ru.x5.aura.mgk.features.incomings.domain.repository.excise

import ru.x5.aura.mgk.features.incomings.domain.model.ExciseMarkKind

interface ExciseRepository {

    suspend fun getExciseMarkKinds(): List<ExciseMarkKind>

    suspend fun getExciseStampPictureBytes(pictureUri: String): ByteArray

}
