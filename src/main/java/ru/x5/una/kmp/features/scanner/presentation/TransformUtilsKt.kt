@file:JvmName("TransformUtilsKt")

package ru.x5.una.kmp.features.scanner.presentation

import android.graphics.RectF

/**
 * A normalized rect. Typically it stands for a rect in the normalized coordinate space, aka
 * NDC.
 */
internal val NORMALIZED_RECT = RectF(-1.0f, -1.0f, 1.0f, 1.0f)
