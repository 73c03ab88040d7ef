/*
 * Holds a set of shared composable lambdas, each built once and then read from this single object
 * wherever it is needed. Each of the 57 properties wraps a top-level body function in a
 * ComposableLambda through composableLambdaInstance, passing a fixed integer key and tracked =
 * false, and casts the result to a five-argument function type. A caller invokes a property with a
 * component, a navigateToDetails callback and a Modifier, followed by the current Composer and the
 * change mask. The wrapper forwards these to its body function inside a restart group opened with
 * its key. All properties are initialised together the first time the object is referenced, and
 * because they are var, code in the module can replace any of them.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// Cached composable lambdas, each keyed by its group key and built from its generated body function.
internal object ComposableSingletonsAllWidgetsKt {
    /**
     * The number in the property name is the key passed to composableLambdaInstance, and it also
     * appears in the referenced function's name. Here key 1603274784 pairs with
     * lambda_1603274784_lambda_0. Nothing checks that the three agree, so keeping them in step is
     * a naming rule only.
     */
    var lambda1603274784: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1603274784, false, ::lambda_1603274784_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * Because tracked is false, invocations do not register the calling scopes for invalidation
     * when the wrapper's block is updated. The property is also a plain var rather than snapshot
     * state, so assigning a new value is not observed by compositions that already read the old
     * one.
     */
    var lambda709339873: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        709339873, false, ::lambda_709339873_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * A negative key is written as Minus in the property name and as a double underscore in the
     * function name, since a minus sign cannot appear in a Kotlin identifier. For example, key
     * -184595038 goes with lambdaMinus184595038 and lambda__184595038_lambda_0.
     */
    var lambdaMinus184595038: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -184595038, false, ::lambda__184595038_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * The cast is not checked against the body function's signature. The function reference
     * reaches composableLambdaInstance untyped, so a body with a different parameter list compiles
     * here and fails only when the lambda is invoked with five arguments.
     */
    var lambdaMinus1078529949: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1078529949, false, ::lambda__1078529949_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * Arguments arrive in the order component, navigateToDetails, modifier, then composer and
     * changed. The last two are not caller data: they are the current Composer and the bit mask
     * saying which of the first three may have changed since the previous composition.
     */
    var lambdaMinus1972464860: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1972464860, false, ::lambda__1972464860_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * The key becomes the group key of the restart group the wrapper opens on each invocation.
     * Changing it makes the composer treat the content as a new group, so any state remembered
     * inside the body is dropped and created again.
     */
    var lambda1428567525: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1428567525, false, ::lambda_1428567525_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * component is typed Any, so the property's type puts no restriction on what a caller passes.
     * The wrapper hands the value to lambda_534632614_lambda_0 unchanged.
     */
    var lambda534632614: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        534632614, false, ::lambda_534632614_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * navigateToDetails is a plain non-composable () -> Unit that the wrapper only passes on.
     * Whether and when it runs is up to lambda__359302297_lambda_0.
     */
    var lambdaMinus359302297: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -359302297, false, ::lambda__359302297_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * Creating this wrapper and every other one happens once, in declaration order, when the
     * object is first referenced. Later reads return the same instance rather than building a new
     * lambda.
     */
    var lambdaMinus1253237208: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1253237208, false, ::lambda__1253237208_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * Key -2147172119 lies close to Int.MIN_VALUE (-2147483648) but is still inside the Int range.
     * Any key used here must fit in a 32-bit signed Int.
     */
    var lambdaMinus2147172119: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -2147172119, false, ::lambda__2147172119_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * Each property holds its own wrapper instance, so two properties never share a
     * ComposableLambda, even though all of them have the same parameter types.
     */
    var lambda1264328167: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1264328167, false, ::lambda_1264328167_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * Reassigning this var changes what every later reader in the process gets, because the object
     * is a single instance. Being internal, it can only be reassigned from inside the same module.
     */
    var lambda370393256: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        370393256, false, ::lambda_370393256_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * The wrapper adds no Modifier of its own, so anything applied through modifier comes from the
     * caller and from lambda__523541655_lambda_0.
     */
    var lambdaMinus523541655: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -523541655, false, ::lambda__523541655_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1417476566: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1417476566, false, ::lambda__1417476566_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * The body reference is resolved by name, so renaming lambda_1983555819_lambda_0 without
     * updating this line fails the build. A wrong key, by contrast, compiles without complaint.
     */
    var lambda1983555819: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1983555819, false, ::lambda_1983555819_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda1089620908: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1089620908, false, ::lambda_1089620908_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda195685997: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        195685997, false, ::lambda_195685997_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * When a caller passes changed = 0, none of the first three arguments is marked as
     * known-unchanged. The body must then compare each of them itself, which gives the same result
     * but skips less work.
     */
    var lambdaMinus698248914: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -698248914, false, ::lambda__698248914_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1592183825: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1592183825, false, ::lambda__1592183825_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda1808848560: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1808848560, false, ::lambda_1808848560_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus677850298: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -677850298, false, ::lambda__677850298_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1571785209: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1571785209, false, ::lambda__1571785209_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * If state read inside the body changes, the restart group lets the runtime re-run just this
     * wrapper with the component, callback and modifier it last received, without re-running the
     * code that invoked it.
     */
    var lambda1829247176: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1829247176, false, ::lambda_1829247176_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda935312265: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        935312265, false, ::lambda_935312265_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda41377354: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        41377354, false, ::lambda_41377354_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus852557557: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -852557557, false, ::lambda__852557557_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1746492468: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1746492468, false, ::lambda__1746492468_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda1654539917: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1654539917, false, ::lambda_1654539917_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda760605006: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        760605006, false, ::lambda_760605006_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus133329905: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -133329905, false, ::lambda__133329905_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * Key 1674938533 pairs with lambda_1674938533_lambda_0 in the same way as the other positive
     * keys. The single underscore after lambda marks it as non-negative.
     */
    var lambda1674938533: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1674938533, false, ::lambda_1674938533_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda781003622: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        781003622, false, ::lambda_781003622_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus112931289: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -112931289, false, ::lambda__112931289_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1006866200: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1006866200, false, ::lambda__1006866200_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1900801111: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1900801111, false, ::lambda__1900801111_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda1500231274: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1500231274, false, ::lambda_1500231274_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda606296363: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        606296363, false, ::lambda_606296363_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus287638548: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -287638548, false, ::lambda__287638548_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1181573459: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1181573459, false, ::lambda__1181573459_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus2075508370: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -2075508370, false, ::lambda__2075508370_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * Key -267239932 follows the negative naming rule: Minus in lambdaMinus267239932 and a double
     * underscore in lambda__267239932_lambda_0.
     */
    var lambdaMinus267239932: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -267239932, false, ::lambda__267239932_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1161174843: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1161174843, false, ::lambda__1161174843_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus2055109754: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -2055109754, false, ::lambda__2055109754_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda1345922631: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1345922631, false, ::lambda_1345922631_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda451987720: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        451987720, false, ::lambda_451987720_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus441947191: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -441947191, false, ::lambda__441947191_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1335882102: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1335882102, false, ::lambda__1335882102_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda2065150283: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        2065150283, false, ::lambda_2065150283_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda1171215372: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1171215372, false, ::lambda_1171215372_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda277280461: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        277280461, false, ::lambda_277280461_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * The result is cast to the same function type as every other property here, so any of these
     * wrappers can be assigned to a variable of that type or passed where it is expected.
     */
    var lambda2085548899: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        2085548899, false, ::lambda_2085548899_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda1191613988: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1191613988, false, ::lambda_1191613988_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda297679077: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        297679077, false, ::lambda_297679077_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus596255834: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -596255834, false, ::lambda__596255834_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambdaMinus1490190745: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        -1490190745, false, ::lambda__1490190745_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    var lambda1910841640: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1910841640, false, ::lambda_1910841640_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit

    /**
     * As the last declaration, this wrapper is built only after all the others have been built. An
     * exception while creating any of them would stop the object from initialising and leave every
     * property unusable.
     */
    var lambda1016906729: (component: Any, navigateToDetails: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) -> Unit = composableLambdaInstance(
        1016906729, false, ::lambda_1016906729_lambda_0
    ) as (Any, () -> Unit, Modifier, Composer, Int) -> Unit
}
