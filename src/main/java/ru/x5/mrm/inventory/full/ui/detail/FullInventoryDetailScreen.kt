package ru.x5.mrm.inventory.full.ui.detail

/** Key заголовка списка позиций. */
private const val HEADER_KEY = "header"

/** Префикс Key для позиции. */
private const val POSITION_KEY_PREFIX = "position_"
