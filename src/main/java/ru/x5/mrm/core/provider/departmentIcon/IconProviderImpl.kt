/*
 * Maps department numbers, task types and attachment MIME types to icons for display. Every
 * drawable is a delegated property obtained from the injected ResourceDelegate, and the attachment
 * drawables are built from the same resource-id fields that the id-returning methods hand out, so
 * both attachment paths pick the same picture. Task icons fall through to department icons, and
 * both attachment paths classify the MIME string with AttachmentType.defineByMimeType before
 * choosing.
 */
package ru.x5.mrm.core.provider.departmentIcon

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.model.TaskType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

class IconProviderImpl(
    resourceDelegate: ResourceDelegate
) : IconProvider {

    /**
     * Department icons; only getDepartmentIcon and getTaskIcon read these fields.
     */
    private val alcohol: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_alcohol)
    private val extra: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_extra_product)
    private val water: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_water)
    private val bread: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_bread)
    private val dry: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_dry_product)
    private val cooking: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_cooking)
    private val milk: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_milk)
    private val fish: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_fish)
    private val freezing: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_freezing)
    private val meat: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_meat_gastronomy)
    private val fruit: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_fruits_and_vegetables)
    private val poultry: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_poultry)
    private val admin: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_admin)
    private val nightShift: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_night_shift)
    private val confectionery: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_confectionery)
    private val specOne: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_spec_one)
    private val specTwo: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_spec_two)
    private val ownProduction: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_own_production)
    private val grocery: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_grocery)
    private val babyFood: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_baby_food)
    private val fishProducts: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_fish_products)
    private val meatProducts: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_meat_products)
    private val default: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_default_product)
    /**
     * Returned by getTaskIcon for complaint tasks whatever the department.
     */
    private val compliant: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_complaint)

    /**
     * Attachment resource ids kept as fields so that the drawables below and
     * getAttachmentResIconByType share one source.
     */
    private val resPdfIcon by mainLazy { R.drawable.ic_pdf }
    private val resWordIcon by mainLazy { R.drawable.ic_word }
    private val resExcelIcon by mainLazy { R.drawable.ic_excel }
    private val resUnknownDocIcon by mainLazy { R.drawable.ic_unknown_doc }
    private val resImageIcon by mainLazy { R.drawable.ic_attachment }

    /**
     * Each attachment drawable is built from the matching id field above, so changing an id
     * updates both the Drawable and the Int result.
     */
    private val pdfIcon: Drawable by resourceDelegate.lazyDrawable(resPdfIcon)
    private val wordIcon: Drawable by resourceDelegate.lazyDrawable(resWordIcon)
    private val excelIcon: Drawable by resourceDelegate.lazyDrawable(resExcelIcon)
    private val unknownDocIcon: Drawable by resourceDelegate.lazyDrawable(resUnknownDocIcon)
    private val imageIcon: Drawable by resourceDelegate.lazyDrawable(resImageIcon)

    /**
     * Department ids 1 to 22 each get their own icon; any other value, such as 0, 23 or a negative
     * id, gets the default product icon. For example, 7 returns fish and 21 returns fishProducts.
     */
    override fun getDepartmentIcon(departmentId: Int): Drawable {
        return when (departmentId) {
            1 -> alcohol
            2 -> cooking
            3 -> freezing
            4 -> milk
            5 -> meat
            6 -> poultry
            7 -> fish
            8 -> water
            9 -> extra
            10 -> dry
            11 -> bread
            12 -> fruit
            13 -> specOne
            14 -> specTwo
            15 -> admin
            16 -> nightShift
            17 -> ownProduction
            18 -> confectionery
            19 -> grocery
            20 -> babyFood
            21 -> fishProducts
            22 -> meatProducts
            else -> default
        }
    }

    /**
     * A complaint shows its own icon regardless of departmentId; every other task type shows the
     * department icon, so departmentId matters only there.
     */
    override fun getTaskIcon(departmentId: Int, taskType: TaskType): Drawable {
        return when (taskType) {
            TaskType.COMPLAINT -> compliant
            else -> getDepartmentIcon(departmentId)
        }
    }

    /**
     * This when has no else branch, so it must cover every AttachmentType value, and adding one
     * means adding a branch here.
     */
    override fun getAttachmentIcon(type: String?): Drawable =
        when (AttachmentType.defineByMimeType(type)) {
            // PowerPoint, audio, video, archive and unknown files all share the generic document
            // icon.
            AttachmentType.POWERPOINT,
            AttachmentType.AUDIO,
            AttachmentType.VIDEO,
            AttachmentType.ARCHIVE,
            AttachmentType.UNKNOWN -> unknownDocIcon
            AttachmentType.IMAGE -> imageIcon
            AttachmentType.PDF -> pdfIcon
            AttachmentType.WORD -> wordIcon
            AttachmentType.EXCEL -> excelIcon
        }

    /**
     * The MIME string is classified first, then resolved by the same table that
     * getAttachmentResIconByType uses.
     */
    override fun getAttachmentResIcon(type: String?): Int =
                getAttachmentResIconByType(AttachmentType.defineByMimeType(type))

    /**
     * A null type, or any type not listed, including PowerPoint, audio, video and archive, falls
     * to the unknown document id. This matches the drawable chosen by getAttachmentIcon.
     */
    override fun getAttachmentResIconByType(type: AttachmentType?): Int =
        when (type) {
            AttachmentType.IMAGE -> resImageIcon
            AttachmentType.PDF -> resPdfIcon
            AttachmentType.WORD -> resWordIcon
            AttachmentType.EXCEL -> resExcelIcon
            else -> resUnknownDocIcon
        }
}
