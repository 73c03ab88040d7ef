/*
 * Holds one photo's file name, path and link as plain strings.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.domain.model

data class PhotoInfo(
    val fileName: String,
    val path: String,
    val link: String
)
