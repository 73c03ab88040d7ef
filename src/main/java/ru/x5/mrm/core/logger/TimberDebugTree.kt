/*
 * Debug tree whose tag names the call site's file, line and method.
 */
package ru.x5.mrm.core.logger

class TimberDebugTree : timber.log.Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String? {
        // For example, "(Main.kt:42) in onCreate".
        return "(${element.fileName}:${element.lineNumber}) in ${element.methodName}"
    }

}
