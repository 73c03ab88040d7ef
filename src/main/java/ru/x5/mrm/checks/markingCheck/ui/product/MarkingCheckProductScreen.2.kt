/*
 * Declares two file-private string constants, a key prefix and a complete key.
 */
package ru.x5.mrm.checks.markingCheck.ui.product

private const val PROPERTY_KEY_PREFIX = "property_"
private const val PROPERTIES_SPACER_ITEM_KEY = "properties_spacer_key"
