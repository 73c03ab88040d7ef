/*
 * Holds the shared normalized rectangle that TransformUtils maps source and target rectangles
 * through.
 */
@file:JvmName("TransformUtilsKt")

package ru.x5.una.features.scan.camera.analyzer

import android.graphics.RectF

/**
 * Centered on the origin, so the pivotless postRotate in getRectToRect turns the image about its
 * center.
 */
internal val NORMALIZED_RECT = RectF(-1f, -1f, 1f, 1f)
