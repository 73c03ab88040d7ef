package ru.x5.mrm.inventory.adaptation.ui.filter

/**
 * Marker id for the all-categories choice, private to this file.
 */
private const val ALL_CATEGORIES_ID = -1
