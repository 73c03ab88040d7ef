/*
 * A grid layout manager with maxSpanWeight columns, 12 by default. Each item spans its
 * SpanAdapterItem.spanWeight, and any other item fills the whole row.
 */
package ru.x5.mrm.core.adapter.layoutManager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class FormComponentLayoutManager(
    adapterItemProvider: AdapterItemProvider,
    context: Context,
    maxSpanWeight: Int = MAX_SPAN_WEIGHT
) : GridLayoutManager(context, maxSpanWeight) {

    /**
     * Layout менеджер, у которого каждый элемент списка занимает соотношение колонок, зависящее от типа
     */

    private val customSpanSizeLookup: CustomSpanSizeLookup =
        object : CustomSpanSizeLookup {
            // Looked up on every span query. A weight above maxSpanWeight exceeds the span count,
            // which GridLayoutManager rejects. For example, two items of weight 6 share one row of
            // 12.
            override fun getSpanWeight(position: Int): Int =
                    when (val adapterItem = adapterItemProvider.getAdapterItem(position)) {
                        is SpanAdapterItem -> adapterItem.spanWeight
                        else -> maxSpanWeight
                    }
        }

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return customSpanSizeLookup.getSpanWeight(position)
            }
        }
    }
}
