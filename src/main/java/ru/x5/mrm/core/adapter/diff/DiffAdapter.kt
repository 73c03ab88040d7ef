/*
 * Builds a delegation adapter whose AdapterItem list is diffed asynchronously through
 * DiffCallback.
 */
package ru.x5.mrm.core.adapter.diff

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

open class DiffAdapter(vararg delegates: AdapterDelegate<List<AdapterItem>>) :
    AsyncListDifferDelegationAdapter<AdapterItem>(DiffCallback()) {

    /**
     * Calls the vararg constructor with no arguments, so init registers nothing and this list's
     * delegates are added here.
     */
    constructor(delegates: List<AdapterDelegate<List<AdapterItem>>>) : this() {
        delegates.forEach(delegatesManager::addDelegate)
    }

    init {
        delegates.forEach(delegatesManager::addDelegate)
    }
}
