/*
 * When invoked, turns any pending stats items into one flagged batch; an empty pending list adds
 * nothing.
 */
package app.cache

class BatchCollector(
        private val pendingItems: MutableList<StatsItem>,
        private val batches: MutableList<Pair<Boolean, List<StatsItem>>>
) : (Boolean) -> Unit {
    override operator fun invoke(aboutToBlock: Boolean) {
        if (pendingItems.isNotEmpty()) {
            // The list is copied because it is cleared next: pending [a, b] with invoke(true)
            // yields the batch (true, [a, b]).
            val coming = listOf(*pendingItems.toTypedArray())
            batches.add(aboutToBlock to coming)
            pendingItems.clear()
        }
    }
}
