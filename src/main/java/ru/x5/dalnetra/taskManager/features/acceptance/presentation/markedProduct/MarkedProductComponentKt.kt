/*
 * Declares a private string constant usable as a key within this file.
 */
@file:JvmName("MarkedProductComponentKt")

package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

private const val PRODUCT_NAME_CHILD_SLOT = "ProductNameChildSlot"
