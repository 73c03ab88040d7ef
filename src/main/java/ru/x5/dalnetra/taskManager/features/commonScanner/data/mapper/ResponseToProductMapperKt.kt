/*
 * Holds the markdown day count that the Product mappers assign to every product.
 */
@file:JvmName("ResponseToProductMapperKt")

package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

const val DEFAULT_MARKDOWN_DAYS = 5
