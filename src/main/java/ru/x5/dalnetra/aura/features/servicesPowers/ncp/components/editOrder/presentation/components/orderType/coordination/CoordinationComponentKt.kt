/*
 * Declares one file-private string constant, AVAILABILITY_CHILD.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination

private const val AVAILABILITY_CHILD = "Availability"
