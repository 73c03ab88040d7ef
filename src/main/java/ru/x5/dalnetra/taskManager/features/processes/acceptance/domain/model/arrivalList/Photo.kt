/*
 * Holds a photo's content as a string, with an optional MIME type and name.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList

class Photo(
    val mimeType: String?,
    val name: String?,
    val data: String
)
