/*
 * Declares opaque white and black ARGB colours as private Long constants.
 */
package ru.x5.dalnetra.platform.core.barcode.generator

private const val WHITE: Long = 0xFFFFFFFF
private const val BLACK: Long = 0xFF000000
