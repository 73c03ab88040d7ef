/*
 * Supermarket screen state; the refresh flag defaults to null, not false.
 */
package ru.x5.mrm.supermarket.ui.model

data class SupermarketUIState(
    val isShowRefresh: Boolean? = null
)
