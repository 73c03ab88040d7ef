package ru.x5.mrm.priceTagVerification.statistics.ui

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Public factory that exposes the screen only as a NavigationNode.
 */
fun VerificationStatisticScreen(): NavigationNode = VerificationStatisticsScreen()
