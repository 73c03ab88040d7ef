/*
 * Pairs a downloaded attachment's file name with its raw bytes; unlike the other models, it is not
 * marked @Serializable.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

class DownloadAttachmentResponse(val filename: String, val data: ByteArray)
