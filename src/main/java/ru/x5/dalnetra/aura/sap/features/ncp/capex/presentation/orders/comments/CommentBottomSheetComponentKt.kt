/*
 * Holds a private length limit of 1000, visible only inside this file.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments

private const val MAX_LENGTH = 1000
