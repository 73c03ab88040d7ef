/*
 * A RecyclerView whose onTouchEvent never consumes a touch, so the list cannot be dragged or flung
 * by hand and unhandled touches go back to its parent.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NonTouchableRecyclerView : RecyclerView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    // Touches are never handled by the list itself
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
