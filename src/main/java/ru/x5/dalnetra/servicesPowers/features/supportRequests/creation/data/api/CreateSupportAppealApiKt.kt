@file:JvmName("CreateSupportAppealApiKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api

/** Список допустимых расширений файлов */
internal val PERMITTED_EXTENSIONS = listOf("pdf", "jpg", "jpeg", "png")

/** Content type по умолчанию */
private val DEFAULT_CONTENT_TYPE = "application/octet-stream"

/** Максимально допустимый размер фрагмента в байтах */
private val CHUNK_MAX_BYTES = 8192L
