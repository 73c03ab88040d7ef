/*
 * Holds the three unit code strings as private constants visible only in this file.
 */
@file:JvmName("ProductUnitKt")

package ru.x5.una.kmp.features.products.common.domain.model

private const val KG_CODE = "KG"

private const val ST_CODE = "ST"

private const val UP_CODE = "UP"
