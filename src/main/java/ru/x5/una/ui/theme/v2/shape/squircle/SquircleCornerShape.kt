package ru.x5.una.ui.theme.v2.shape.squircle

/**
 * The same squircle shape as the KMP theme's.
 */
typealias SquircleCornerShape = ru.x5.una.kmp.ui.theme.shape.squircle.SquircleCornerShape
