/*
 * Creation status of a seal, with an optional message and an optional list of detail strings.
 */
package ru.x5.mrm.data.repository.action.create.model

class DataSealCreationStatus(
    val status: String,
    val message: String?,
    val detailedStatus: List<String>?
)
