/*
 * Declares a private constant holding the photo type name seals.
 */
@file:JvmName("PhotoRepositoryKt")

package ru.x5.mrm.data.repository.photo

private const val PHOTOS_TYPE = "seals"
