/*
 * Declares a file-private string constant, compiled under the JVM class name
 * OrderDetailsComponentKt.
 */
@file:JvmName("OrderDetailsComponentKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details

private const val COMMENT_BOTTOM_SHEET_KEY = "CommentBottomSheet"
