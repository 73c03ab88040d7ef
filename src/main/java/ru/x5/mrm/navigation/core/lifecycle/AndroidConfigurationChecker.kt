/*
 * Reports whether the given activity is being recreated for a configuration change, or false when
 * no activity is given.
 */
package ru.x5.mrm.navigation.core.lifecycle

import android.app.Activity

public class AndroidConfigurationChecker(
    private val activity: Activity?,
) : ConfigurationChecker {
    @Suppress("DEPRECATION", "KotlinRedundantDiagnosticSuppress")
    override fun isChangingConfigurations(): Boolean =
        activity?.isChangingConfigurations ?: false
}
