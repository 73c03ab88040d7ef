/*
 * Minimal roll cage reference: its id, an optional number and a status.
 */
package ru.x5.mrm.rollcages.layout.domain.rollcage.model

class RollCageIdentity(val id: String, val number: String?, val status: RollCageStatus)
