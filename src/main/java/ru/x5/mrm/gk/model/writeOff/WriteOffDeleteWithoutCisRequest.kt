/*
 * Carries expirationDate and productionDate as plain strings, either of which may be null; no date
 * format is checked here.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffDeleteWithoutCisRequest(val expirationDate: String?, val productionDate: String?)
