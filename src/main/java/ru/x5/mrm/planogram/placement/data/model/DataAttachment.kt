/*
 * Plain holder of an attachment's id, name, URL and MIME type.
 */
package ru.x5.mrm.planogram.placement.data.model

class DataAttachment(
    val id: Int,
    val name: String,
    val url: String,
    val mimeType: String
)
