/*
 * Holds a file-level constant; JvmName fixes the generated class name.
 */
@file:JvmName("InventoryLocalEditComponentKt")

package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

private const val PRODUCTS_PAGE_SIZE = 20
