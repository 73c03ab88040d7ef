/*
 * Carries a photo's optional MIME type and name with its data string.
 */
package ru.x5.palletAcceptance.data

class Photo(
    val mimeType: String?,
    val name: String?,
    val data: String
)
