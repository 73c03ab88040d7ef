/*
 * Carries a download's URL, MIME type and content length as plain data.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package com.multiplatform.webview.web

/**
 * Being a data class, two requests are equal when all three fields match.
 */
actual data class FileDownloadRequest(
    val url: String,
    val mimetype: String,
    val contentLength: Long,
)
