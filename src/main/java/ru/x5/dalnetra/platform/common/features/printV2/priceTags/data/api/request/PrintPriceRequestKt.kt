/*
 * Declares a file-private default copies count of one.
 */
@file:JvmName("PrintPriceRequestKt")

package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

private const val DEFAULT_COPIES_COUNT = 1
