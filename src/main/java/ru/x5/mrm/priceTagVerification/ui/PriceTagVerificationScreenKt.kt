/*
 * Returns a new verification screen node on every call.
 */
package ru.x5.mrm.priceTagVerification.ui

import ru.x5.mrm.navigation.core.node.NavigationNode

fun screenPriceTagVerification(): NavigationNode = PriceTagVerificationScreen()
