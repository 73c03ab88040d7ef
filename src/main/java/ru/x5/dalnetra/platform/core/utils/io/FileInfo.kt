/*
 * Immutable holder of a file's display name, stored path and MIME type.
 */
package ru.x5.dalnetra.platform.core.utils.io

class FileInfo(val filename: String, val path: String, val mimeType: String)
