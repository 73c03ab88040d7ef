package ru.x5.dalnetra.aura.common.features.scanner.presentation

import android.graphics.RectF

// Нормализованный прямоугольник от (-1; -1) до (1; 1)
private val NORMALIZED_RECT = RectF(-1f, -1f, 1f, 1f)
