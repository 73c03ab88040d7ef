/*
 * Enumerates the two footer buttons a filter screen state can hold: close or confirm.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter.model

enum class FilterFooterButton { CLOSE, CONFIRM }
