package ru.x5.dalnetra.aura.common.ui.ds

import dev.icerock.moko.resources.StringResource

/**
 * moko-resources accessors of the Halo design system (what the moko Gradle plugin generates);
 * each points at the Android string resource of the same name.
 */
object MR {
    object strings {
        val general_ok: StringResource = StringResource(R.string.general_ok)
        val general_cancel: StringResource = StringResource(R.string.general_cancel)
    }
}
