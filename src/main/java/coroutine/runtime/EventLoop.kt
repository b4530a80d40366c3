package coroutine.runtime

import collection.RingBuffer

abstract class EventLoop : CoroutineDispatcher() {

    @JvmField
    var taskQueue: RingBuffer<DispatchedTask<*>>? = null // null until the first task is enqueued

    /**
     * Appends [task] to the queue, creating the queue on first use and
     * growing it once the tail catches up with the head.
     */
    @Suppress("UNCHECKED_CAST")
    fun enqueue(task: DispatchedTask<*>) {
        // Created lazily, so a loop that never queues work allocates no buffer.
        val queue = taskQueue ?: RingBuffer<DispatchedTask<*>>(2, null).also { taskQueue = it }
        val elements = queue.elements as Array<Any?>
        val tail = queue.tail
        elements[tail] = task
        // Masking wraps the index, which works only while the array length is a power of two.
        queue.tail = (tail + 1) and (elements.size - 1)
        // Tail meeting head right after a write means full; growing at once keeps head == tail
        // meaning empty.
        if (queue.tail == queue.head) queue.grow()
    }

    /**
     * Runs the next queued task, if there is one.
     * Returns `true` when a task was run and `false` when the queue was empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun processNextTask(): Boolean {
        val queue = taskQueue
        val task = if (queue != null) {
            if (queue.head == queue.tail) {
                null
            } else {
                val elements = queue.elements as Array<Any?>
                val head = queue.head
                val first = elements[head]
                // Clears the slot so the queue keeps no reference to a task already taken.
                elements[head] = null
                queue.head = (head + 1) and (elements.size - 1)
                first as DispatchedTask<*>
            }
        } else {
            null
        }
        task?.run()
        return task != null
    }

    open fun shutdown() {
    }

    /**
     * Unconfined uses are counted in the high 32 bits, all other uses in the low bits.
     */
    @JvmField
    var useCount = 0L

    /**
     * Set once a use that is not unconfined has been counted; [shutdown] is then called
     * when the count drops to zero.
     */
    @JvmField
    var shared = false

    fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        if (!unconfined) shared = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        // Shutdown needs both counts at zero and at least one non-unconfined use seen.
        if (useCount > 0) return
        if (shared) shutdown()
    }

    val isUnconfinedLoopActive: Boolean
        get() = useCount >= delta(true) // we check only high part to determine if unconfined loop is active
}
