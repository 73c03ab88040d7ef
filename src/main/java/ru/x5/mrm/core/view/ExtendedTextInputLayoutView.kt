/*
 * Lets layout XML set the padding of the helper/error/counter row, the start padding of the
 * counter text and the vertical placement of the end icon inside a TextInputLayout. The init block
 * reads these styled attributes into fields, and onFinishInflate later applies them to the inner
 * views found among the layout's direct children. Padding fields keep the -1 sentinel when an
 * attribute is absent, so only values set in XML replace the current padding. Inflation must
 * finish before these values reach the inner views.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import ru.x5.mrm.core.R

/**
 * Переопределенный [TextInputLayout]
 */
class ExtendedTextInputLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {
    /**
     * Holds -1 (DEFAULT_EMPTY_PADDING) until the matching attribute is set, which marks the side
     * as "leave unchanged".
     */
    private var helperErrorCounterTextPaddingStart: Float = DEFAULT_EMPTY_PADDING
    private var helperErrorCounterTextPaddingEnd: Float = DEFAULT_EMPTY_PADDING
    private var helperErrorCounterTextPaddingTop: Float = DEFAULT_EMPTY_PADDING
    private var helperErrorCounterTextPaddingBottom: Float = DEFAULT_EMPTY_PADDING
    private var counterPaddingStart: Float = DEFAULT_EMPTY_PADDING
    /**
     * Raw attribute value: 1 means top, -1 bottom, and 0 or any other value centres the icon
     * vertically.
     */
    private var endIconGravity = GRAVITY_CENTER

    /**
     * Attributes are read only when an AttributeSet is given; a view built in code keeps every
     * sentinel and centred gravity.
     */
    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                R.styleable.ExtendedTextInputLayoutView,
                0,
                0
            )
            helperErrorCounterTextPaddingStart =
                a.getDimension(
                    R.styleable.ExtendedTextInputLayoutView_helperErrorCounterTextPaddingStart,
                    DEFAULT_EMPTY_PADDING
                )
            helperErrorCounterTextPaddingEnd =
                a.getDimension(
                    R.styleable.ExtendedTextInputLayoutView_helperErrorCounterTextPaddingEnd,
                    DEFAULT_EMPTY_PADDING
                )
            helperErrorCounterTextPaddingTop =
                a.getDimension(
                    R.styleable.ExtendedTextInputLayoutView_helperErrorCounterTextPaddingTop,
                    DEFAULT_EMPTY_PADDING
                )
            helperErrorCounterTextPaddingBottom =
                a.getDimension(
                    R.styleable.ExtendedTextInputLayoutView_helperErrorCounterTextPaddingBottom,
                    DEFAULT_EMPTY_PADDING
                )
            counterPaddingStart =
                a.getDimension(
                    R.styleable.ExtendedTextInputLayoutView_counterPaddingStart,
                    DEFAULT_EMPTY_PADDING
                )
            endIconGravity = a.getInt(
                R.styleable.ExtendedTextInputLayoutView_endIconVerticalGravity,
                GRAVITY_CENTER
            )

            // The typed array must be recycled after the last read, so every getDimension and
            // getInt call stays above this line.
            a.recycle()
        }
    }

    /**
     * Replaces only the bottom padding of the whole layout and keeps the other three sides as they
     * are.
     */
    fun setBottomPadding(bottomPadding: Int) {
        setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
    }

    /**
     * Looks at direct children only. Each LinearLayout gets the row padding and counter tweaks,
     * and each FrameLayout is searched for the end icon. super.onFinishInflate runs afterwards.
     */
    override fun onFinishInflate() {
        children.forEach { child ->
            if (child is LinearLayout) {
                setHelperErrorCounterTextPadding(
                    child
                )
                setCounterPaddingStart(
                    child
                )
            }
            if (child is FrameLayout) {
                setEndIconGravity(
                    child
                )
            }
        }
        super.onFinishInflate()
    }

    /**
     * Each side is written by its own setPadding call that re-reads the container's current
     * values. Only sides whose value differs from -1 change. For example, with only top = 8px,
     * just the top padding becomes 8 and the other sides keep their values.
     */
    private fun setHelperErrorCounterTextPadding(container: LinearLayout) {
        if (helperErrorCounterTextPaddingStart != DEFAULT_EMPTY_PADDING) {
            container.setPadding(
                helperErrorCounterTextPaddingStart.toInt(),
                container.paddingTop,
                container.paddingRight,
                container.paddingBottom
            )
        }
        if (helperErrorCounterTextPaddingEnd != DEFAULT_EMPTY_PADDING) {
            container.setPadding(
                container.paddingLeft,
                container.paddingTop,
                helperErrorCounterTextPaddingEnd.toInt(),
                container.paddingBottom
            )
        }
        if (helperErrorCounterTextPaddingTop != DEFAULT_EMPTY_PADDING) {
            container.setPadding(
                container.paddingLeft,
                helperErrorCounterTextPaddingTop.toInt(),
                container.paddingRight,
                container.paddingBottom
            )
        }
        if (helperErrorCounterTextPaddingBottom != DEFAULT_EMPTY_PADDING) {
            container.setPadding(
                container.paddingLeft,
                container.paddingTop,
                container.paddingRight,
                helperErrorCounterTextPaddingBottom.toInt()
            )
        }
    }

    /**
     * When several children share a type, the last one found in the loop is the one changed.
     */
    private fun setCounterPaddingStart(container: LinearLayout) {
        var spaceView: Space? = null
        var frameLayout: FrameLayout? = null
        var textView: AppCompatTextView? = null
        container.children.forEach {
            if (it is Space) {
                spaceView = it
            }
            if (it is FrameLayout) {
                frameLayout = it
            }
            if (it is AppCompatTextView) {
                textView = it
            }
        }
        // Removing the Space lets the weighted FrameLayout below take over the free width of the
        // row.
        spaceView?.let {
            container.removeView(it)
        }
        // Weight 1 with a width of 0 makes this FrameLayout fill whatever width is left beside the
        // text view.
        frameLayout?.let { layout ->
            val layoutParams = layout.layoutParams as LinearLayout.LayoutParams

            layoutParams.weight = 1.0f
            layoutParams.width = 0

            layout.layoutParams = layoutParams
        }
        textView?.let {
            // An unset attribute gives 0, so the text view's left padding is always overwritten,
            // even when no value came from XML.
            val paddingStart =
                if (counterPaddingStart == DEFAULT_EMPTY_PADDING) 0
                else counterPaddingStart.toInt()

            it.setPadding(paddingStart, it.paddingTop, it.paddingRight, it.paddingBottom)
        }
    }

    private fun setEndIconGravity(container: FrameLayout) {
        var endIconContainer: FrameLayout? = null

        // Only a FrameLayout child that contains the end icon id is kept; if none matches, the
        // method changes nothing.
        container.children.forEach { view ->
            if (view is FrameLayout) {
                view.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)?.also {
                    endIconContainer = view
                }
            }
        }
        val gravity = when (endIconGravity) {
            GRAVITY_TOP -> Gravity.TOP
            GRAVITY_BOTTOM -> Gravity.BOTTOM
            else -> Gravity.CENTER_VERTICAL
        }

        endIconContainer?.let {
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            // Combines the vertical choice with END, e.g. GRAVITY_TOP gives TOP | END.
            layoutParams.gravity = gravity or Gravity.END
        }
    }

    companion object {
        private const val DEFAULT_EMPTY_PADDING = -1f
        private const val GRAVITY_CENTER = 0
        private const val GRAVITY_TOP = 1
        private const val GRAVITY_BOTTOM = -1
    }
}
