/*
 * Parses a scanned string as planogram JSON with the Json instance from the global Koin container,
 * returning null when decoding fails.
 */
package ru.x5.mrm.task.planogram.domain

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.task.planogram.domain.model.PlanogramQR

class PlanogramQRInteractor  {

    fun getQR(possibleQRCode: String): PlanogramQR? {
        return try {
            // The nullable serializer also turns a literal JSON null into null.
            GlobalContext.get().get<Json>().decodeFromString(PlanogramQR.serializer().nullable, possibleQRCode)
        } catch (e: SerializationException) {
            null
        }
    }
}
