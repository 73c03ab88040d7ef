/*
 * Private integer ids 1, 2 and 3, equal to the InventoryLocalProductState entry ids.
 */
@file:JvmName("InventoryLocalProductKt")

package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model

private const val IN_BASKET_ID = 1

private const val READY_ID = 2

private const val DONE_ID = 3
