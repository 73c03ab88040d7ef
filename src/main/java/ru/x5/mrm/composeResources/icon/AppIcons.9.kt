/*
 * Holds, inside the AppIcons object, the IconsX24 class: a bundle of 137 read-only AppIcon
 * properties fixed at construction, plus a hash that folds them all into one Int. Nothing here
 * creates AppIcon values or chooses between them. Callers build an IconsX24 by passing every
 * property to the constructor, since none has a default, and then read icons by property name. The
 * hashCode walks the properties in declaration order with the usual multiply-by-31 fold, so its
 * value depends on each AppIcon's own hashCode and on which property holds which icon. There is no
 * shared mutable state and no call order to respect.
 */
package ru.x5.mrm.composeResources.icon

/**
 * Acts as a namespace only: it has no state of its own here. IconsX24 is a nested, not inner,
 * class, so it keeps no reference to AppIcons and is built as AppIcons.IconsX24(...).
 */
object AppIcons {

    /**
     * Every parameter is a non-null val without a default, so construction needs all 137 icons,
     * passed either by position in exactly this order or by name. Named arguments are the safer
     * choice when adding or reordering properties, because a positional call with two AppIcon
     * arguments swapped still compiles. Adding a property here also means adding its line to
     * hashCode; otherwise the new icon has no effect on the hash.
     */
    class IconsX24(
        val add: AppIcon,
        val addFilled: AppIcon,
        val admin: AppIcon,
        val alcohol: AppIcon,
        val arrowBack: AppIcon,
        val arrowDropDown: AppIcon,
        val arrowDropUp: AppIcon,
        val arrowExport: AppIcon,
        val arrowImport: AppIcon,
        val arrowForward: AppIcon,
        val arrows: AppIcon,
        val bag: AppIcon,
        val babyFood: AppIcon,
        val box: AppIcon,
        val box1: AppIcon,
        val box2: AppIcon,
        val boxArrows: AppIcon,
        val boxClosed2: AppIcon,
        val boxCross: AppIcon,
        val bread: AppIcon,
        val cashBox: AppIcon,
        val calendar: AppIcon,
        val calendarAttention: AppIcon,
        val calendarClock: AppIcon,
        val calendarCheck: AppIcon,
        val calendarPercent: AppIcon,
        val camera: AppIcon,
        val cameraAdd: AppIcon,
        val candy: AppIcon,
        val check: AppIcon,
        val checkFilled: AppIcon,
        val checkList: AppIcon,
        val checkOutlined: AppIcon,
        val checkShieldFilled: AppIcon,
        val chevronDown: AppIcon,
        val chevronLeft: AppIcon,
        val chevronRight: AppIcon,
        val chevronUp: AppIcon,
        val clock: AppIcon,
        val clockHistory: AppIcon,
        val cookCap: AppIcon,
        val cookery: AppIcon,
        val cross: AppIcon,
        val crossFilled: AppIcon,
        val crossOctagonOutlined: AppIcon,
        val crossOutlined: AppIcon,
        val crossShieldFilled: AppIcon,
        val dataMatrix: AppIcon,
        val dataMatrixPercent: AppIcon,
        val document: AppIcon,
        val documentCross: AppIcon,
        val documentExclamation: AppIcon,
        val documentPlus: AppIcon,
        val dot: AppIcon,
        val dry: AppIcon,
        val develop: AppIcon,
        val diagram2: AppIcon,
        val dto: AppIcon,
        val emojiSmile: AppIcon,
        val eye: AppIcon,
        val eyeOff: AppIcon,
        val filter: AppIcon,
        val fish: AppIcon,
        val fishProducts: AppIcon,
        val fivePost: AppIcon,
        val flashAuto: AppIcon,
        val flashOff: AppIcon,
        val flashOn: AppIcon,
        val freezer: AppIcon,
        val fruits: AppIcon,
        val fullScreen: AppIcon,
        val grocery: AppIcon,
        val hourglass: AppIcon,
        val image: AppIcon,
        val imageBroken: AppIcon,
        val imageNotFound: AppIcon,
        val info: AppIcon,
        val incomingInner: AppIcon,
        val incomingOuter: AppIcon,
        val juice: AppIcon,
        val link: AppIcon,
        val linkOff: AppIcon,
        val list: AppIcon,
        val lockPad: AppIcon,
        val lockPadCheck: AppIcon,
        val lockPadOpened: AppIcon,
        val logout: AppIcon,
        val meatBird: AppIcon,
        val meatGastronomy: AppIcon,
        val message: AppIcon,
        val milk: AppIcon,
        val minus: AppIcon,
        val moonFilled: AppIcon,
        val moreHorizontal: AppIcon,
        val moreVertical: AppIcon,
        val numPad: AppIcon,
        val palletWarning: AppIcon,
        val pause: AppIcon,
        val pencil: AppIcon,
        val pencilWriting: AppIcon,
        val percentPolygonFilled: AppIcon,
        val percentPolygonOutlined: AppIcon,
        val perekrestok: AppIcon,
        val persons: AppIcon,
        val planogram: AppIcon,
        val pots1: AppIcon,
        val pots2: AppIcon,
        val priceTag: AppIcon,
        val priceTagDown: AppIcon,
        val priceTagExclamation: AppIcon,
        val printer: AppIcon,
        val printerAddToQueue: AppIcon,
        val printerAir: AppIcon,
        val printerSettings: AppIcon,
        val qrCode: AppIcon,
        val questionOutlined: AppIcon,
        val refresh: AppIcon,
        val restart: AppIcon,
        val scanBarcodeRay: AppIcon,
        val scanCheck: AppIcon,
        val search: AppIcon,
        val searchOff: AppIcon,
        val shoppingCart: AppIcon,
        val shelfPlanogram3: AppIcon,
        val shelfPlanogram4: AppIcon,
        val sorting: AppIcon,
        val steak: AppIcon,
        val store: AppIcon,
        val structure3: AppIcon,
        val target: AppIcon,
        val trash: AppIcon,
        val truck: AppIcon,
        val userArrow: AppIcon,
        val userOutlined: AppIcon,
        val warningFilled: AppIcon,
        val warningTriangleOutlined: AppIcon,
        val weightMismatchDown: AppIcon,
    ) {
        // Computes the hash by Horner-style folding. It starts from the first property's hash,
        // then for each following property multiplies the running value by 31 and adds that
        // property's hash. For three properties with hashes 1, 2 and 3 this gives (1*31+2)*31+3 =
        // 1026, that is 961*1 + 31*2 + 3. The result is the same for the same AppIcon hashes and
        // always takes a fixed 137 steps.
        override fun hashCode(): Int {
            // The seed is add's own hash, not a constant. With 137 terms, add's hash ends up
            // multiplied by 31 a total of 136 times, with the product wrapping around as Int
            // arithmetic does.
            var result = add.hashCode()
            // Int multiplication and addition overflow silently in Kotlin, wrapping modulo 2^32.
            // Large intermediate values therefore never throw, and the final result can be
            // negative. Every step relies on that wrap, and none checks for it.
            result = 31 * result + addFilled.hashCode()
            result = 31 * result + admin.hashCode()
            result = 31 * result + alcohol.hashCode()
            result = 31 * result + arrowBack.hashCode()
            result = 31 * result + arrowDropDown.hashCode()
            result = 31 * result + arrowDropUp.hashCode()
            result = 31 * result + arrowExport.hashCode()
            result = 31 * result + arrowImport.hashCode()
            result = 31 * result + arrowForward.hashCode()
            result = 31 * result + arrows.hashCode()
            result = 31 * result + bag.hashCode()
            result = 31 * result + babyFood.hashCode()
            result = 31 * result + box.hashCode()
            result = 31 * result + box1.hashCode()
            result = 31 * result + box2.hashCode()
            result = 31 * result + boxArrows.hashCode()
            result = 31 * result + boxClosed2.hashCode()
            result = 31 * result + boxCross.hashCode()
            result = 31 * result + bread.hashCode()
            result = 31 * result + cashBox.hashCode()
            result = 31 * result + calendar.hashCode()
            result = 31 * result + calendarAttention.hashCode()
            result = 31 * result + calendarClock.hashCode()
            result = 31 * result + calendarCheck.hashCode()
            result = 31 * result + calendarPercent.hashCode()
            result = 31 * result + camera.hashCode()
            result = 31 * result + cameraAdd.hashCode()
            result = 31 * result + candy.hashCode()
            result = 31 * result + check.hashCode()
            result = 31 * result + checkFilled.hashCode()
            result = 31 * result + checkList.hashCode()
            result = 31 * result + checkOutlined.hashCode()
            result = 31 * result + checkShieldFilled.hashCode()
            result = 31 * result + chevronDown.hashCode()
            result = 31 * result + chevronLeft.hashCode()
            result = 31 * result + chevronRight.hashCode()
            result = 31 * result + chevronUp.hashCode()
            result = 31 * result + clock.hashCode()
            result = 31 * result + clockHistory.hashCode()
            result = 31 * result + cookCap.hashCode()
            result = 31 * result + cookery.hashCode()
            result = 31 * result + cross.hashCode()
            result = 31 * result + crossFilled.hashCode()
            result = 31 * result + crossOctagonOutlined.hashCode()
            result = 31 * result + crossOutlined.hashCode()
            result = 31 * result + crossShieldFilled.hashCode()
            result = 31 * result + dataMatrix.hashCode()
            result = 31 * result + dataMatrixPercent.hashCode()
            result = 31 * result + document.hashCode()
            result = 31 * result + documentCross.hashCode()
            result = 31 * result + documentExclamation.hashCode()
            result = 31 * result + documentPlus.hashCode()
            result = 31 * result + dot.hashCode()
            // Position matters here. Each earlier term is multiplied by 31 again at every later
            // step, so swapping two different icons between dry and develop usually changes the
            // hash, whereas a plain sum of the hashes would not change.
            result = 31 * result + dry.hashCode()
            result = 31 * result + develop.hashCode()
            result = 31 * result + diagram2.hashCode()
            result = 31 * result + dto.hashCode()
            result = 31 * result + emojiSmile.hashCode()
            result = 31 * result + eye.hashCode()
            result = 31 * result + eyeOff.hashCode()
            result = 31 * result + filter.hashCode()
            result = 31 * result + fish.hashCode()
            result = 31 * result + fishProducts.hashCode()
            result = 31 * result + fivePost.hashCode()
            result = 31 * result + flashAuto.hashCode()
            result = 31 * result + flashOff.hashCode()
            result = 31 * result + flashOn.hashCode()
            result = 31 * result + freezer.hashCode()
            result = 31 * result + fruits.hashCode()
            result = 31 * result + fullScreen.hashCode()
            result = 31 * result + grocery.hashCode()
            result = 31 * result + hourglass.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + imageBroken.hashCode()
            result = 31 * result + imageNotFound.hashCode()
            result = 31 * result + info.hashCode()
            result = 31 * result + incomingInner.hashCode()
            result = 31 * result + incomingOuter.hashCode()
            result = 31 * result + juice.hashCode()
            result = 31 * result + link.hashCode()
            result = 31 * result + linkOff.hashCode()
            result = 31 * result + list.hashCode()
            result = 31 * result + lockPad.hashCode()
            result = 31 * result + lockPadCheck.hashCode()
            result = 31 * result + lockPadOpened.hashCode()
            result = 31 * result + logout.hashCode()
            result = 31 * result + meatBird.hashCode()
            result = 31 * result + meatGastronomy.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + milk.hashCode()
            result = 31 * result + minus.hashCode()
            result = 31 * result + moonFilled.hashCode()
            result = 31 * result + moreHorizontal.hashCode()
            result = 31 * result + moreVertical.hashCode()
            // Each line reads a non-null property, so no step needs a null check. The AppIcon type
            // of every parameter rules out null at compile time.
            result = 31 * result + numPad.hashCode()
            result = 31 * result + palletWarning.hashCode()
            result = 31 * result + pause.hashCode()
            result = 31 * result + pencil.hashCode()
            result = 31 * result + pencilWriting.hashCode()
            result = 31 * result + percentPolygonFilled.hashCode()
            result = 31 * result + percentPolygonOutlined.hashCode()
            result = 31 * result + perekrestok.hashCode()
            result = 31 * result + persons.hashCode()
            result = 31 * result + planogram.hashCode()
            result = 31 * result + pots1.hashCode()
            result = 31 * result + pots2.hashCode()
            result = 31 * result + priceTag.hashCode()
            result = 31 * result + priceTagDown.hashCode()
            result = 31 * result + priceTagExclamation.hashCode()
            result = 31 * result + printer.hashCode()
            result = 31 * result + printerAddToQueue.hashCode()
            result = 31 * result + printerAir.hashCode()
            result = 31 * result + printerSettings.hashCode()
            result = 31 * result + qrCode.hashCode()
            result = 31 * result + questionOutlined.hashCode()
            result = 31 * result + refresh.hashCode()
            result = 31 * result + restart.hashCode()
            result = 31 * result + scanBarcodeRay.hashCode()
            result = 31 * result + scanCheck.hashCode()
            result = 31 * result + search.hashCode()
            result = 31 * result + searchOff.hashCode()
            result = 31 * result + shoppingCart.hashCode()
            result = 31 * result + shelfPlanogram3.hashCode()
            result = 31 * result + shelfPlanogram4.hashCode()
            result = 31 * result + sorting.hashCode()
            result = 31 * result + steak.hashCode()
            result = 31 * result + store.hashCode()
            result = 31 * result + structure3.hashCode()
            result = 31 * result + target.hashCode()
            result = 31 * result + trash.hashCode()
            result = 31 * result + truck.hashCode()
            result = 31 * result + userArrow.hashCode()
            result = 31 * result + userOutlined.hashCode()
            result = 31 * result + warningFilled.hashCode()
            result = 31 * result + warningTriangleOutlined.hashCode()
            // The last property is added without a further multiply, so it contributes its hash
            // with weight 1. A property appended after it needs its own 31 * result line here to
            // keep the same pattern and the same spread of weights.
            result = 31 * result + weightMismatchDown.hashCode()
            // Returns the folded value directly. Nothing is stored between calls, so every call
            // repeats all 137 steps and calls each AppIcon's hashCode again. This matters if the
            // bundle is hashed often, for example as a key in a hash-based map or set.
            return result
        }
    }

}
