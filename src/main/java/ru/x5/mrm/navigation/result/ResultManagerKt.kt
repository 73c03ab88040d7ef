/*
 * Keeps one NavigatorResultManager across recomposition and restores its results after state
 * recreation via resultManagerSaver.
 */
@file:JvmName("ResultManagerKt")

package ru.x5.mrm.navigation.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberResultManager(): ResultManager {
    return rememberSaveable(
        saver = resultManagerSaver(),
        init = { NavigatorResultManager() }
    )
}
