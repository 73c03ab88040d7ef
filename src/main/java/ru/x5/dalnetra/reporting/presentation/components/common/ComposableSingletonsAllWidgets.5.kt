/*
 * Holds a fixed set of composable lambdas that all share one five-argument shape: an item typed as
 * Any, a no-argument callback, a Modifier, the current Composer and the changed bitmask. Private
 * properties build the instances with composableLambdaInstance under an integer group key, and
 * every instance forwards its call to a named helper, passing the five arguments through
 * unchanged. Internal read-only properties return the stored instances, so module code gets the
 * same object on every read instead of building a new lambda each composition. Being a Kotlin
 * object, its private instances are created together on first access to any member and then
 * reused.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// Composable lambda instances cached per group key; each internal getter exposes one of them to the module.
internal object `ComposableSingletons$AllWidgetsKt` {
    /**
     * The key given to composableLambdaInstance is the negative of the number in the property
     * name: the underscore right after the dollar sign stands for the minus sign, so
     * `_lambda$_184595038` is built with key -184595038. The composition uses this key to identify
     * the lambda's group, so the number in the name and the key passed here should be edited
     * together.
     */
    private val `_lambda$_184595038`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-184595038, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__184595038_lambda_0(it, cb, modifier, composer, changed)
        // The explicit Unit makes the block's result match the declared Unit return type whatever
        // the helper itself returns.
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * False as the second argument turns tracking off, so the instance does not record the
     * composition scopes that invoke it; every instance shown here is built that way. This one
     * uses key -359302297.
     */
    private val `_lambda$_359302297`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-359302297, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__359302297_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Same shape as the two above, keyed -523541655; the wrapper only adds the key and the
     * function type, and the body lives entirely in its helper.
     */
    private val `_lambda$_523541655`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-523541655, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__523541655_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -677850298. Because this is a stored val, the instance is created once when the object
     * initialises, not on each read of its getter.
     */
    private val `_lambda$_677850298`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-677850298, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__677850298_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -133329905; it is exposed through `lambda$_133329905` further down, which sits in the
     * name-sorted run of getters rather than next to this definition.
     */
    private val `_lambda$_133329905`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-133329905, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__133329905_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -112931289 and exposed by `lambda$_112931289`, the first getter of the name-sorted
     * run.
     */
    private val `_lambda$_112931289`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-112931289, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__112931289_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -287638548; cb is passed on untouched, so whether and when it is invoked depends only
     * on the helper.
     */
    private val `_lambda$_287638548`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-287638548, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__287638548_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -267239932. The item parameter is typed Any, so any type checks on it happen inside
     * the helper, not here.
     */
    private val `_lambda$_267239932`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-267239932, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__267239932_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -441947191; the Modifier argument is forwarded as given, so the caller controls layout
     * and styling modifiers for whatever the helper emits.
     */
    private val `_lambda$_441947191`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-441947191, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__441947191_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -596255834, with the same untracked setting and pass-through call as the instances
     * above.
     */
    private val `_lambda$_596255834`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-596255834, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__596255834_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -486542023. The composer argument must be the one for the current composition, since
     * the helper receives it unchanged and has no other source.
     */
    private val `_lambda$_486542023`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-486542023, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__486542023_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -564532294; its getter `lambda$_564532294` returns this exact instance.
     */
    private val `_lambda$_564532294`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-564532294, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__564532294_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * Keyed -642522565, the last private instance defined in this object before the run of
     * internal getters begins.
     */
    private val `_lambda$_642522565`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(-642522565, false) { it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int ->
        lambda__642522565_lambda_0(it, cb, modifier, composer, changed)
        Unit
    } as (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
    /**
     * The getter has no field of its own: every read returns the current value of the private
     * property it names, so repeated reads yield one identical instance and a caller passing it to
     * a composable passes an equal argument on each recomposition.
     */
    internal val `lambda$_1972464860`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1972464860`
    internal val `lambda$_1253237208`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1253237208`
    internal val `lambda$_2147172119`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_2147172119`
    internal val `lambda$_1417476566`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1417476566`
    /**
     * The pairing between getter and private property is only by name, so a getter must name
     * exactly the private property it is meant to expose.
     */
    internal val `lambda$_698248914`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_698248914`
    internal val `lambda$_1592183825`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1592183825`
    internal val `lambda$_1571785209`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1571785209`
    internal val `lambda$_852557557`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_852557557`
    internal val `lambda$_1746492468`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1746492468`
    internal val `lambda$_1900801111`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1900801111`
    internal val `lambda$_1181573459`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1181573459`
    internal val `lambda$_2075508370`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_2075508370`
    internal val `lambda$_1161174843`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1161174843`
    internal val `lambda$_2055109754`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_2055109754`
    internal val `lambda$_1335882102`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1335882102`
    internal val `lambda$_1490190745`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1490190745`
    /**
     * Names without the underscore after the dollar sign, like this one, carry a positive number;
     * the underscore form carries a negative one, as the keys of the private instances above show.
     */
    internal val `lambda$1016906729`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1016906729`
    internal val `lambda$_770963093`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_770963093`
    internal val `lambda$_1664898004`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1664898004`
    internal val `lambda$_720512836`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_720512836`
    internal val `lambda$_798503107`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_798503107`
    internal val `lambda$_876493378`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_876493378`
    internal val `lambda$_954483649`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_954483649`
    /**
     * Getters up to this one follow no visible order; the ones after it are arranged by the string
     * order of their names.
     */
    internal val `lambda$_1188454462`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_1188454462`
    /**
     * From here the order is lexicographic on the name text, not numeric, which is why
     * `lambda$_112931289` comes before `lambda$_133329905` and both come before
     * `lambda$_184595038`.
     */
    internal val `lambda$_112931289`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_112931289`
    internal val `lambda$_133329905`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_133329905`
    /**
     * Exposes the instance defined first in the object, the one built with key -184595038.
     */
    internal val `lambda$_184595038`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_184595038`
    internal val `lambda$_267239932`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_267239932`
    internal val `lambda$_287638548`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_287638548`
    /**
     * Returns the instance keyed -359302297, the untracked one described at its definition.
     */
    internal val `lambda$_359302297`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_359302297`
    internal val `lambda$_441947191`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_441947191`
    internal val `lambda$_486542023`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_486542023`
    /**
     * Returns the instance keyed -523541655.
     */
    internal val `lambda$_523541655`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_523541655`
    internal val `lambda$_564532294`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_564532294`
    internal val `lambda$_596255834`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_596255834`
    internal val `lambda$_642522565`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_642522565`
    /**
     * Returns the instance keyed -677850298; this ends the run of negative-numbered names.
     */
    internal val `lambda$_677850298`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$_677850298`
    /**
     * The positive-numbered names also sort as text: 1191613988 precedes 122971818 because at the
     * third character 1 sorts before 2, and 125283265 precedes 1264328167 because 5 sorts before
     * 6.
     */
    internal val `lambda$1089620908`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1089620908`
    internal val `lambda$1171215372`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1171215372`
    internal val `lambda$1191613988`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1191613988`
    internal val `lambda$122971818`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$122971818`
    internal val `lambda$125283265`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$125283265`
    internal val `lambda$1264328167`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1264328167`
    internal val `lambda$1345922631`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1345922631`
    internal val `lambda$1428567525`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1428567525`
    internal val `lambda$1500231274`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1500231274`
    internal val `lambda$1603274784`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1603274784`
    internal val `lambda$1654539917`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1654539917`
    internal val `lambda$1674938533`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1674938533`
    internal val `lambda$1808848560`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1808848560`
    internal val `lambda$1829247176`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1829247176`
    internal val `lambda$1910841640`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1910841640`
    /**
     * Again text order: 195685997 comes before 1983555819 and both before 203273536, though
     * 1983555819 is the largest of the three as a number.
     */
    internal val `lambda$195685997`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$195685997`
    internal val `lambda$1983555819`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$1983555819`
    internal val `lambda$203273536`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$203273536`
    internal val `lambda$2065150283`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$2065150283`
    internal val `lambda$2085548899`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$2085548899`
    internal val `lambda$277280461`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$277280461`
    internal val `lambda$297679077`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$297679077`
    internal val `lambda$370393256`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$370393256`
    /**
     * Text order puts 41377354 ahead of 451987720, which in turn precedes 47292994, even though
     * 47292994 is numerically smaller than 451987720.
     */
    internal val `lambda$41377354`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$41377354`
    internal val `lambda$451987720`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$451987720`
    internal val `lambda$47292994`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$47292994`
    internal val `lambda$534632614`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$534632614`
    internal val `lambda$606296363`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$606296363`
    internal val `lambda$709339873`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$709339873`
    internal val `lambda$760605006`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$760605006`
    internal val `lambda$781003622`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$781003622`
    /**
     * Last of the exposed instances; like every getter here it is read-only and returns the stored
     * instance without wrapping or copying it.
     */
    internal val `lambda$935312265`: (it: Any, cb: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit
        get() = `_lambda$935312265`
}
