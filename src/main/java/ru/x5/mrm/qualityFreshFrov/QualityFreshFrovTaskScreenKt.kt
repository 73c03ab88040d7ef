/*
 * Builds the quality task navigation node from the task id, type and name, and JvmName fixes the
 * generated class name.
 */
@file:JvmName("QualityFreshFrovTaskScreenKt")

package ru.x5.mrm.qualityFreshFrov

import ru.x5.mrm.navigation.core.node.NavigationNode

fun qualityFreshFrovScreen(
    id: Long,
    taskGkType: String,
    taskName: String
): NavigationNode =
    QualityFreshFrovTaskScreen(id, taskGkType, taskName)
