/*
 * Gives a layout manager the AdapterItem at an adapter position.
 */
package ru.x5.mrm.core.adapter.layoutManager

import ru.x5.mrm.core.adapter.diff.AdapterItem

interface AdapterItemProvider {

    fun getAdapterItem(position: Int): AdapterItem
}
