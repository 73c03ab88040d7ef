@file:JvmName("AsuzScreenComponentKt")

package ru.x5.dalnetra.aura.features.asuz.presentation.components

// Ограничение количества сделанных фотографий для ASUZ
private const val ASUZ_TAKEN_PHOTOS_LIMIT = 5
