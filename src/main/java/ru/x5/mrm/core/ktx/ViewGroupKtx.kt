/*
 * Applies Margins and Paddings models to views. Only the sides whose value is non-null change; the
 * other sides keep their current values.
 */
package ru.x5.mrm.core.ktx

import android.view.ViewGroup
import androidx.core.view.updateMarginsRelative
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Paddings

/**
 * Устанавливает отступы для вью внутри контейнера [ViewGroup]
 */
inline fun ViewGroup.MarginLayoutParams.applyMargins(margins: Margins) {

    // Start and end follow layout direction, so in a right-to-left layout start is the right side.
    margins.start?.let {
        updateMarginsRelative(start = it)
    }
    margins.top?.let {
        updateMarginsRelative(top = it)
    }
    margins.end?.let {
        updateMarginsRelative(end = it)
    }
    margins.bottom?.let {
        updateMarginsRelative(bottom = it)
    }
}

inline fun ViewGroup.applyPaddings(paddings: Paddings) {
    // Each call reads the current paddings, so sides set earlier in this method are kept.
    paddings.start?.let {
        setPaddingRelative(it, paddingTop, paddingEnd, paddingBottom)
    }
    paddings.top?.let {
        setPaddingRelative(paddingStart, it, paddingEnd, paddingBottom)
    }
    paddings.end?.let {
        setPaddingRelative(paddingStart, paddingTop, it, paddingBottom)
    }
    paddings.bottom?.let {
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, it)
    }
}
