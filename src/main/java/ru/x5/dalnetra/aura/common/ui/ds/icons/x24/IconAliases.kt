/*
 * Adds lower-camel-case extension properties on HaloIcons.X24 that forward to capitalized icon
 * properties. Each getter is computed, keeps no state and runs on every read, so it returns
 * whatever its target returns. Where the target caches, as Exclamation, Image and Info2 in this
 * package do, repeated reads through the alias yield the same ImageVector. Kotlin treats names
 * that differ only in case as distinct identifiers, so an alias and its target coexist on the same
 * receiver.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

// Callers name these icons in another case than the icon files declare; each name returns the
// icon that its file declares.

public val HaloIcons.X24.alcohol: ImageVector
    get() = HaloIcons.X24.Alcohol

/**
 * An alias must differ from its target at least in the case of one letter. If the two names were
 * identical, the getter would resolve to itself and recurse until the stack overflows.
 */
public val HaloIcons.X24.archive: ImageVector
    get() = HaloIcons.X24.Archive

/**
 * Renaming or removing a target property makes its alias here fail to compile, so a stale alias
 * cannot go unnoticed.
 */
public val HaloIcons.X24.arrow1Left: ImageVector
    get() = HaloIcons.X24.Arrow1Left

public val HaloIcons.X24.arrowBack: ImageVector
    get() = HaloIcons.X24.ArrowBack

public val HaloIcons.X24.arrowExport: ImageVector
    get() = HaloIcons.X24.ArrowExport

public val HaloIcons.X24.arrowLeft: ImageVector
    get() = HaloIcons.X24.ArrowLeft

public val HaloIcons.X24.attach: ImageVector
    get() = HaloIcons.X24.Attach

public val HaloIcons.X24.attentionFilled: ImageVector
    get() = HaloIcons.X24.AttentionFilled

public val HaloIcons.X24.attentionStroke: ImageVector
    get() = HaloIcons.X24.AttentionStroke

public val HaloIcons.X24.babyfood: ImageVector
    get() = HaloIcons.X24.Babyfood

public val HaloIcons.X24.back: ImageVector
    get() = HaloIcons.X24.Back

public val HaloIcons.X24.barcode: ImageVector
    get() = HaloIcons.X24.Barcode

public val HaloIcons.X24.bell: ImageVector
    get() = HaloIcons.X24.Bell

public val HaloIcons.X24.box: ImageVector
    get() = HaloIcons.X24.Box

public val HaloIcons.X24.box1: ImageVector
    get() = HaloIcons.X24.Box1

public val HaloIcons.X24.box2: ImageVector
    get() = HaloIcons.X24.Box2

public val HaloIcons.X24.boxArrows: ImageVector
    get() = HaloIcons.X24.BoxArrows

public val HaloIcons.X24.boxPlus: ImageVector
    get() = HaloIcons.X24.BoxPlus

public val HaloIcons.X24.boxX: ImageVector
    get() = HaloIcons.X24.BoxX

public val HaloIcons.X24.bread: ImageVector
    get() = HaloIcons.X24.Bread

public val HaloIcons.X24.briefcase: ImageVector
    get() = HaloIcons.X24.Briefcase

public val HaloIcons.X24.calendar: ImageVector
    get() = HaloIcons.X24.Calendar

public val HaloIcons.X24.calendarClock: ImageVector
    get() = HaloIcons.X24.CalendarClock

public val HaloIcons.X24.camera: ImageVector
    get() = HaloIcons.X24.Camera

public val HaloIcons.X24.cameraAdd: ImageVector
    get() = HaloIcons.X24.CameraAdd

public val HaloIcons.X24.candy: ImageVector
    get() = HaloIcons.X24.Candy

public val HaloIcons.X24.cassWarning: ImageVector
    get() = HaloIcons.X24.CassWarning

/**
 * Each alias declares ImageVector explicitly, so a target whose type changed would fail to compile
 * here rather than pass a different type on to callers.
 */
public val HaloIcons.X24.checkAllOutlined: ImageVector
    get() = HaloIcons.X24.CheckAllOutlined

public val HaloIcons.X24.checkFilled: ImageVector
    get() = HaloIcons.X24.CheckFilled

public val HaloIcons.X24.checkWithCircle: ImageVector
    get() = HaloIcons.X24.CheckWithCircle

public val HaloIcons.X24.checkWithoutCircle: ImageVector
    get() = HaloIcons.X24.CheckWithoutCircle

public val HaloIcons.X24.chevron1Down: ImageVector
    get() = HaloIcons.X24.Chevron1Down

public val HaloIcons.X24.chevron1Left: ImageVector
    get() = HaloIcons.X24.Chevron1Left

public val HaloIcons.X24.chevron1Right: ImageVector
    get() = HaloIcons.X24.Chevron1Right

public val HaloIcons.X24.chevron1Up: ImageVector
    get() = HaloIcons.X24.Chevron1Up

public val HaloIcons.X24.chevronLeft: ImageVector
    get() = HaloIcons.X24.ChevronLeft

public val HaloIcons.X24.clear: ImageVector
    get() = HaloIcons.X24.Clear

public val HaloIcons.X24.clock: ImageVector
    get() = HaloIcons.X24.Clock

public val HaloIcons.X24.clockHistory: ImageVector
    get() = HaloIcons.X24.ClockHistory

/**
 * The close() calls inside the icon files' path builders are function calls on the builder. They
 * do not resolve to this property, which is a value of type ImageVector.
 */
public val HaloIcons.X24.close: ImageVector
    get() = HaloIcons.X24.Close

public val HaloIcons.X24.closeCircled: ImageVector
    get() = HaloIcons.X24.CloseCircled

public val HaloIcons.X24.cookCap: ImageVector
    get() = HaloIcons.X24.CookCap

public val HaloIcons.X24.delete: ImageVector
    get() = HaloIcons.X24.Delete

public val HaloIcons.X24.document: ImageVector
    get() = HaloIcons.X24.Document

public val HaloIcons.X24.documentCheck: ImageVector
    get() = HaloIcons.X24.DocumentCheck

public val HaloIcons.X24.documentCross: ImageVector
    get() = HaloIcons.X24.DocumentCross

public val HaloIcons.X24.documentList: ImageVector
    get() = HaloIcons.X24.DocumentList

public val HaloIcons.X24.documentMove: ImageVector
    get() = HaloIcons.X24.DocumentMove

public val HaloIcons.X24.documentPlus: ImageVector
    get() = HaloIcons.X24.DocumentPlus

public val HaloIcons.X24.dotS: ImageVector
    get() = HaloIcons.X24.DotS

/**
 * No alias for dragAndDrop2, dropdown1 or dropdown2 appears here because those icon files declare
 * the lower-case names themselves. A second property with the same name and receiver in this
 * package would be a conflicting declaration.
 */
public val HaloIcons.X24.emojiSmile: ImageVector
    get() = HaloIcons.X24.EmojiSmile

public val HaloIcons.X24.error: ImageVector
    get() = HaloIcons.X24.Error

public val HaloIcons.X24.errorCrossed: ImageVector
    get() = HaloIcons.X24.ErrorCrossed

public val HaloIcons.X24.errorX: ImageVector
    get() = HaloIcons.X24.ErrorX

/**
 * Forwards to the Exclamation getter in this package, which builds its vector once into a
 * file-private cache. Every read of this alias after the first therefore returns that same
 * instance.
 */
public val HaloIcons.X24.exclamation: ImageVector
    get() = HaloIcons.X24.Exclamation

/**
 * The capitalized icons Edit, EyeCrossed, FlashOn and Folder in this package have no lower-case
 * alias in this list, so callers must use their capitalized names.
 */
public val HaloIcons.X24.filter: ImageVector
    get() = HaloIcons.X24.Filter

public val HaloIcons.X24.filterWDot: ImageVector
    get() = HaloIcons.X24.FilterWDot

public val HaloIcons.X24.fish: ImageVector
    get() = HaloIcons.X24.Fish

public val HaloIcons.X24.fishProducts: ImageVector
    get() = HaloIcons.X24.FishProducts

public val HaloIcons.X24.fruitApple: ImageVector
    get() = HaloIcons.X24.FruitApple

public val HaloIcons.X24.fruitPear: ImageVector
    get() = HaloIcons.X24.FruitPear

public val HaloIcons.X24.grocery: ImageVector
    get() = HaloIcons.X24.Grocery

public val HaloIcons.X24.haloTemplateIcon: ImageVector
    get() = HaloIcons.X24.HaloTemplateIcon

/**
 * frameFullScreen, helpCircle and history are likewise declared in lower case by their own files
 * and need no entry here.
 */
public val HaloIcons.X24.home: ImageVector
    get() = HaloIcons.X24.Home

/**
 * Inside the icon getters, a local val named image shadows this property, because local
 * declarations take precedence over members reached through the implicit receiver.
 */
public val HaloIcons.X24.image: ImageVector
    get() = HaloIcons.X24.Image

public val HaloIcons.X24.imageBroken: ImageVector
    get() = HaloIcons.X24.ImageBroken

public val HaloIcons.X24.imageCrossed: ImageVector
    get() = HaloIcons.X24.ImageCrossed

public val HaloIcons.X24.info: ImageVector
    get() = HaloIcons.X24.Info

/**
 * Forwards to the cached Info2 getter in this package, so repeated reads return one shared
 * ImageVector.
 */
public val HaloIcons.X24.info2: ImageVector
    get() = HaloIcons.X24.Info2

/**
 * imageScan, instruction and lightbulb also come straight from their icon files in lower case and
 * so are absent from this list.
 */
public val HaloIcons.X24.internet: ImageVector
    get() = HaloIcons.X24.Internet

public val HaloIcons.X24.labelPercentFilled: ImageVector
    get() = HaloIcons.X24.LabelPercentFilled

public val HaloIcons.X24.labelPercentOutlined: ImageVector
    get() = HaloIcons.X24.LabelPercentOutlined

public val HaloIcons.X24.listChecklist: ImageVector
    get() = HaloIcons.X24.ListChecklist

public val HaloIcons.X24.lockpad: ImageVector
    get() = HaloIcons.X24.Lockpad

public val HaloIcons.X24.logoutRight: ImageVector
    get() = HaloIcons.X24.LogoutRight

public val HaloIcons.X24.markDatamatrix: ImageVector
    get() = HaloIcons.X24.MarkDatamatrix

public val HaloIcons.X24.meatBird: ImageVector
    get() = HaloIcons.X24.MeatBird

public val HaloIcons.X24.meatGastronomy: ImageVector
    get() = HaloIcons.X24.MeatGastronomy

public val HaloIcons.X24.meatSteak: ImageVector
    get() = HaloIcons.X24.MeatSteak

public val HaloIcons.X24.menuKebab: ImageVector
    get() = HaloIcons.X24.MenuKebab

public val HaloIcons.X24.menuMeatballs: ImageVector
    get() = HaloIcons.X24.MenuMeatballs

public val HaloIcons.X24.messageBubbleEmpty: ImageVector
    get() = HaloIcons.X24.MessageBubbleEmpty

public val HaloIcons.X24.messageBubbleLinesH: ImageVector
    get() = HaloIcons.X24.MessageBubbleLinesH

public val HaloIcons.X24.milk: ImageVector
    get() = HaloIcons.X24.Milk

public val HaloIcons.X24.minusCircledFilled: ImageVector
    get() = HaloIcons.X24.MinusCircledFilled

public val HaloIcons.X24.mobilePrinter: ImageVector
    get() = HaloIcons.X24.MobilePrinter

public val HaloIcons.X24.moonFilled: ImageVector
    get() = HaloIcons.X24.MoonFilled

public val HaloIcons.X24.paperRoll: ImageVector
    get() = HaloIcons.X24.PaperRoll

public val HaloIcons.X24.pencil: ImageVector
    get() = HaloIcons.X24.Pencil

public val HaloIcons.X24.perekrestok: ImageVector
    get() = HaloIcons.X24.Perekrestok

public val HaloIcons.X24.person: ImageVector
    get() = HaloIcons.X24.Person

public val HaloIcons.X24.personArrowRight: ImageVector
    get() = HaloIcons.X24.PersonArrowRight

public val HaloIcons.X24.persons: ImageVector
    get() = HaloIcons.X24.Persons

public val HaloIcons.X24.playerPause: ImageVector
    get() = HaloIcons.X24.PlayerPause

/**
 * These aliases are public, so removing one breaks any caller outside this package that still
 * reads it.
 */
public val HaloIcons.X24.plus: ImageVector
    get() = HaloIcons.X24.Plus

public val HaloIcons.X24.plusCircled: ImageVector
    get() = HaloIcons.X24.PlusCircled

public val HaloIcons.X24.pots1: ImageVector
    get() = HaloIcons.X24.Pots1

public val HaloIcons.X24.priceTag: ImageVector
    get() = HaloIcons.X24.PriceTag

public val HaloIcons.X24.priceTagCross: ImageVector
    get() = HaloIcons.X24.PriceTagCross

public val HaloIcons.X24.priceTagDown: ImageVector
    get() = HaloIcons.X24.PriceTagDown

public val HaloIcons.X24.printer: ImageVector
    get() = HaloIcons.X24.Printer

public val HaloIcons.X24.printerAddToWaitlist: ImageVector
    get() = HaloIcons.X24.PrinterAddToWaitlist

public val HaloIcons.X24.printerAirprint: ImageVector
    get() = HaloIcons.X24.PrinterAirprint

public val HaloIcons.X24.printerPriceTag: ImageVector
    get() = HaloIcons.X24.PrinterPriceTag

public val HaloIcons.X24.printerSettings: ImageVector
    get() = HaloIcons.X24.PrinterSettings

public val HaloIcons.X24.question: ImageVector
    get() = HaloIcons.X24.Question

public val HaloIcons.X24.refresh: ImageVector
    get() = HaloIcons.X24.Refresh

public val HaloIcons.X24.save: ImageVector
    get() = HaloIcons.X24.Save

public val HaloIcons.X24.scan: ImageVector
    get() = HaloIcons.X24.Scan

public val HaloIcons.X24.scanner: ImageVector
    get() = HaloIcons.X24.Scanner

public val HaloIcons.X24.scannerBarcode: ImageVector
    get() = HaloIcons.X24.ScannerBarcode

public val HaloIcons.X24.scannerBarcodeRay: ImageVector
    get() = HaloIcons.X24.ScannerBarcodeRay

public val HaloIcons.X24.scannerQrcode: ImageVector
    get() = HaloIcons.X24.ScannerQrcode

public val HaloIcons.X24.search: ImageVector
    get() = HaloIcons.X24.Search

public val HaloIcons.X24.searchCrossed: ImageVector
    get() = HaloIcons.X24.SearchCrossed

public val HaloIcons.X24.send: ImageVector
    get() = HaloIcons.X24.Send

public val HaloIcons.X24.settings: ImageVector
    get() = HaloIcons.X24.Settings

public val HaloIcons.X24.shelfPlanogram2: ImageVector
    get() = HaloIcons.X24.ShelfPlanogram2

public val HaloIcons.X24.shelfPlanogram4: ImageVector
    get() = HaloIcons.X24.ShelfPlanogram4

public val HaloIcons.X24.shieldCheckStroke: ImageVector
    get() = HaloIcons.X24.ShieldCheckStroke

public val HaloIcons.X24.shieldCrossStroke: ImageVector
    get() = HaloIcons.X24.ShieldCrossStroke

public val HaloIcons.X24.shoppingCart2: ImageVector
    get() = HaloIcons.X24.ShoppingCart2

public val HaloIcons.X24.sorting: ImageVector
    get() = HaloIcons.X24.Sorting

public val HaloIcons.X24.sortingDescending: ImageVector
    get() = HaloIcons.X24.SortingDescending

public val HaloIcons.X24.structure2: ImageVector
    get() = HaloIcons.X24.Structure2

public val HaloIcons.X24.study: ImageVector
    get() = HaloIcons.X24.Study

public val HaloIcons.X24.text: ImageVector
    get() = HaloIcons.X24.Text

public val HaloIcons.X24.trash: ImageVector
    get() = HaloIcons.X24.Trash

public val HaloIcons.X24.trashBin: ImageVector
    get() = HaloIcons.X24.TrashBin

public val HaloIcons.X24.waterCup: ImageVector
    get() = HaloIcons.X24.WaterCup

/**
 * The order of declarations has no effect on lookup. Adding a second alias with a name already
 * used for this receiver fails to compile as a conflicting declaration.
 */
public val HaloIcons.X24.weightMismatchDown: ImageVector
    get() = HaloIcons.X24.WeightMismatchDown
