package ru.x5.una.features.supportRequests.creation.data.api.model

internal class DownloadAttachmentResponse(val filename: String, val data: ByteArray)
