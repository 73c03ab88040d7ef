@file:JvmName("IntToNullSerializerKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto

// Marker value that IntToNullSerializer encodes as null
@Deprecated("Temporary solution. Looking for a better way to insert null values to json")
const val SERIALIZER_NULL_INT = -1073741823
