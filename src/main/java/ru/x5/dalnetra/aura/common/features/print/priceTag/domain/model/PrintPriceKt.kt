/*
 * Defines a default copies count of one, private to this file.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

private const val DEFAULT_COPIES_COUNT = 1
