/*
 * Settings key under which the assignment's JSON is stored.
 */
@file:JvmName("TemporaryStoreStorageKt")

package ru.x5.dalnetra.aura.common.storage.temporaryStore

internal const val TEMPORARY_STORE_ASSIGNMENT = "TEMPORARY_STORE_ASSIGNMENT"
