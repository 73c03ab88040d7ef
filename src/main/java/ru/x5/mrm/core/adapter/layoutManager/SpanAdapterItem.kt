/*
 * Items declaring how many grid columns they occupy in FormComponentLayoutManager.
 */
package ru.x5.mrm.core.adapter.layoutManager

interface SpanAdapterItem {

    val spanWeight: Int
}
