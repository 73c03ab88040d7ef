/*
 * Sets the JVM facade class name for this file and holds a private size limit of 100.
 */
@file:JvmName("COTaskRepositoryImplKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.repository

private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100
