/*
 * Resolves a color and an icon for each shift type from resources held in delegated properties.
 * The colors come from mainLazy delegates that read the given context, and the icons come from
 * resourceDelegate.lazyDrawable with a drawable and a color resource. ACTIVE and INACTIVE each get
 * their own color and icon, while UNKNOWN and EXPECTED share one neutral color and have no icon.
 */
package ru.x5.mrm.core.provider.shift

import android.content.Context
import android.graphics.drawable.Drawable
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

class ShiftResourceProviderImpl(
    context: Context,
    val resourceDelegate: ResourceDelegate
) : ShiftResourceProvider {

    private val activeShiftColor: Int by mainLazy { context.color(R.color.greenLight) }
    private val inactiveShiftColor: Int by mainLazy { context.color(R.color.errorColor) }
    private val unknownOrExpectedShiftColor: Int by mainLazy { context.color(R.color.black7E) }
    private val checkGreenIcon: Drawable by resourceDelegate.lazyDrawable(
        R.drawable.ic_check,
        R.color.greenLight
    )
    private val alertIcon: Drawable by resourceDelegate.lazyDrawable(
        R.drawable.ic_warning_round,
        R.color.errorColor
    )

    /**
     * The when covers every shift type without an else branch, so adding a new type forces this
     * mapping to be updated.
     */
    override fun getColor(shiftType: EmployeeShiftType): Int = when (shiftType) {
        EmployeeShiftType.ACTIVE -> activeShiftColor
        EmployeeShiftType.INACTIVE -> inactiveShiftColor
        EmployeeShiftType.UNKNOWN, EmployeeShiftType.EXPECTED -> unknownOrExpectedShiftColor
    }

    /**
     * Returns null for UNKNOWN and EXPECTED, so callers must handle the case where there is no
     * icon.
     */
    override fun getIcon(shiftType: EmployeeShiftType): Drawable? = when (shiftType) {
        EmployeeShiftType.ACTIVE -> checkGreenIcon
        EmployeeShiftType.INACTIVE -> alertIcon
        EmployeeShiftType.UNKNOWN, EmployeeShiftType.EXPECTED -> null
    }
}
