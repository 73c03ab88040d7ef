package ru.x5.mrm.composeResources.icon

/**
 * As a data class, equals, hashCode and copy() cover all five groups. Any group that is not itself
 * a data class compares by reference.
 */
public data class AppIcons(
    public val x16: IconsX16,
    public val x24: IconsX24,
    public val attachment: AttachmentIcons,
    public val priority: PriorityIcons,
    public val other: OtherIcons,
) {
    /**
     * This is a plain class, so two instances with the same icons are unequal. Two AppIcons
     * holding separate IconsX16 instances are therefore unequal as well.
     */
    public class IconsX16(
        public val alcoholFull: AppIcon,
        public val arrowDown: AppIcon,
        public val arrowUp: AppIcon,
        public val attach: AppIcon,
        public val box: AppIcon,
        public val camera: AppIcon,
        public val check: AppIcon,
        public val checkDouble: AppIcon,
        public val checkFilled: AppIcon,
        public val checkPolygonFilled: AppIcon,
        public val checkShieldFilled: AppIcon,
        public val chevronDown: AppIcon,
        public val chevronRight: AppIcon,
        public val clock: AppIcon,
        public val cloudCrossed: AppIcon,
        public val cross: AppIcon,
        public val crossFilled: AppIcon,
        public val crossOctagonOutlined: AppIcon,
        public val crossPolygonFilled: AppIcon,
        public val info: AppIcon,
        public val location: AppIcon,
        public val lockPad: AppIcon,
        public val lockPadOpened: AppIcon,
        public val messageBubble: AppIcon,
        public val pallet: AppIcon,
        public val percentPolygonFilled: AppIcon,
        public val person: AppIcon,
        public val progress: AppIcon,
        public val priceTag: AppIcon,
        public val printer: AppIcon,
        public val printerAir: AppIcon,
        public val questionPolygonFilled: AppIcon,
        public val sandClock: AppIcon,
        public val sorting: AppIcon,
        public val stock: AppIcon,
        public val warningFilled: AppIcon,
        public val warningOutlined: AppIcon,
    )

    /**
     * The generated componentN functions follow declaration order, so reordering these properties
     * changes what destructuring and positional constructor calls bind to.
     */
    public data class AttachmentIcons(
        public val filePdf: AppIcon,
        public val fileWord: AppIcon,
        public val fileExcel: AppIcon,
        public val filePowerPoint: AppIcon,
        public val fileImage: AppIcon,
        public val fileAudio: AppIcon,
        public val fileVideo: AppIcon,
        public val fileArchive: AppIcon,
        public val fileUnknown: AppIcon,
    )
}
