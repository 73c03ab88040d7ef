/*
 * Lets LifecycleManager ask whether to skip teardown during a configuration change.
 */
package ru.x5.mrm.navigation.core.lifecycle

interface ConfigurationChecker {

    fun isChangingConfigurations(): Boolean
}
