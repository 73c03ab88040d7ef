/*
 * Holds a private file-level default copy count of one; on the JVM the file's class is named
 * PrintPriceKt.
 */
@file:JvmName("PrintPriceKt")

package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

private const val DEFAULT_COPIES_COUNT = 1
