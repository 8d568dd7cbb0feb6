/*
 * Searches a character sequence for delimiters and reports where the first hit starts and how long
 * it is. Delimiters are a char array for kind 0 or a list of strings for kind 1. Kind 0 always
 * reports length 1, and kind 1 reports the length of the matched string. Any other kind falls
 * through to a NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Finds the first delimiter at or after startIndex. Returns its index and length as a pair, or null if
 * none occurs.
 */
class DelimiterIndexFinder(val kind: Int, val delimiters: Any, val ignoreCase: Boolean) : Lambda<Pair<Int, Int>?>(2), kotlin.jvm.functions.Function2<CharSequence, Int, kotlin.Pair<Int, Int>?> {
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        when (kind) {
            0 -> f1.q.k.m(input, delimiters as CharArray, startIndex, ignoreCase).let { if (it >= 0) return Pair(it, 1) else return null }
            1 -> {
                val strings = delimiters as List<*>
                var currentIndex = startIndex
                var found: Pair<Int, String>? = null
                // A single case-sensitive delimiter takes a shortcut: one search for that string
                // starting from currentIndex, with no clamping of a negative start.
                if (!ignoreCase && strings.size == 1) {
                    val string = f1.g.j.Q(strings) as String
                    val index = f1.q.k.l(input, string, currentIndex, false, 4)
                    if (index >= 0) {
                        found = Pair(index, string)
                    }
                } else {
                    // Negative starts are raised to 0 before the walk, so the scan begins at the
                    // first character.
                    if (currentIndex < 0) {
                        currentIndex = 0
                    }
                    // walk every index from the start up to the length and take the first delimiter matching there
                    val indices: f1.n.b = f1.n.d(currentIndex, input.length)
                    val last = indices.b
                    val step = indices.c
                    // The loop is entered only when currentIndex has not already passed last in
                    // the direction of step; otherwise found stays null.
                    if (if (step >= 0) currentIndex <= last else currentIndex >= last) {
                        while (true) {
                            var matching: String? = null
                            // Strings are tried in list order, so when two delimiters match at the
                            // same index the earlier entry wins. For example, ["ab", "a"] on "abc"
                            // at 0 yields (0, 2).
                            for (element in strings) {
                                val candidate = element as String
                                // Plain String inputs and other CharSequence types are compared
                                // through different helpers with the same arguments.
                                val matches = if (input is String) {
                                    f1.q.k.r(candidate, 0, input, currentIndex, candidate.length, ignoreCase)
                                } else {
                                    f1.q.k.s(candidate, 0, input, currentIndex, candidate.length, ignoreCase)
                                }
                                if (matches) {
                                    matching = candidate
                                    break
                                }
                            }
                            if (matching != null) {
                                found = Pair(currentIndex, matching)
                                break
                            }
                            // Testing for last before stepping ends the walk right after the final
                            // index is tried, so no index beyond last is visited.
                            if (currentIndex == last) {
                                break
                            }
                            currentIndex += step
                        }
                    }
                }
                // The matched string is reduced to its length. For example, ", " found at 4
                // returns (4, 2).
                return found?.let { Pair(it.first, it.second.length) }
            }
        }
        throw NullPointerException()
    }
}
