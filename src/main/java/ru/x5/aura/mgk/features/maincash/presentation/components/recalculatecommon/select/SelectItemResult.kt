/*
 * Wraps one chosen item of any type as a typed result.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select

class SelectItemResult<T>(val item: T)
