/*
 * Orders UnaMigrationUiProcess items by name using compareValues, so equal names compare as zero.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcess

internal class AddToFavoriteNameComparator : Comparator<UnaMigrationUiProcess> {
    override fun compare(a: UnaMigrationUiProcess, b: UnaMigrationUiProcess): Int = compareValues(a.name, b.name)
}
