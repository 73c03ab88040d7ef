/*
 * Declares the key StoreSelectScreen passes when popping with a chosen store.
 */
@file:JvmName("StoreSelectScreenKt")

package ru.x5.una.features.storeselect.presentation

const val STORE_SELECT_RESULT_KEY = "STORE_SELECT_RESULT_KEY"
