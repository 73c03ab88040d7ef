/*
 * Declares one private text constant, visible only within this file.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

private const val PERIOD = "Период"
