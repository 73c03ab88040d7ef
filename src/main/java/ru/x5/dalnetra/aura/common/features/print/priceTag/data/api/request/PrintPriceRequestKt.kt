/*
 * Sets the JVM class name for this file, which holds a private default copy count.
 */
@file:JvmName("PrintPriceRequestKt")

package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

private const val DEFAULT_COPIES_COUNT = 1
