package kotlinx.coroutines.channels

/**
 * Returns the sum of all values produced by [selector] applied to each element of [this] channel.
 * The channel is consumed afterwards.
 */
public suspend inline fun <E> ReceiveChannel<E>.sumByDouble(selector: (E) -> Double): Double {
    var sum = 0.0
    // consume cancels the channel once the loop ends, even if selector throws; an empty channel
    // yields 0.0.
    consume {
        for (element in this) {
            sum += selector(element)
        }
    }
    return sum
}
