/*
 * Declares one private string prefix constant, ITEM_, scoped to this file.
 */
package ru.x5.mrm.product.movements.ui.list

private const val ITEM_KEY = "ITEM_"
