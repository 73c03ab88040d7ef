/*
 * Holds one private text constant; JvmName fixes the JVM class name generated for this file.
 */
@file:JvmName("ExpiresProductsDetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component

private const val PERIOD = "Показать"
