/*
 * Holds the markdown day count used by each mapper and by the empty-product fallback.
 */
@file:JvmName("ResponseToProductMapperKt")

package ru.x5.mrm.commonScanner.single.domain.mapper.product

const val DEFAULT_MARKDOWN_DAYS = 5
