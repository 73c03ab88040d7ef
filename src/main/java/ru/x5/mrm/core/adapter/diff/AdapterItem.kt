/*
 * Items compare themselves with a newer item for identity and for equal contents.
 */
package ru.x5.mrm.core.adapter.diff

interface AdapterItem {

    fun areItemsTheSame(newItem: AdapterItem): Boolean
    fun areContentsTheSame(newItem: AdapterItem): Boolean
}
