/*
 * JvmName fixes the Java facade class name to SortTypeKt; the five keys here are distinct, one per
 * SortType entry.
 */
@file:JvmName("SortTypeKt")

package ru.x5.mrm.inventory.local.ui.list.model

const val CREATION_DATE_TYPE = "creation_date_type"
const val CREATION_DATE_DESCENDING_TYPE = "creation_date_descending_type"
const val NAME_TYPE = "name_type"
const val NAME_DESCENDING_TYPE = "name_descending_type"
const val TYPE_LOCAL_INVENTORY_TYPE = "type_local_inventory_type"
