/*
 * Job node that detaches itself from its job when disposed, looping until a compare-and-set
 * succeeds or the job's state shows nothing to remove.
 */
package coroutine.runtime

import lockfree.LockFreeNode
import lockfree.RemovedRef

abstract class JobDisposableNode<J : Job>(
    @JvmField val job: J
) : JobNode(), DisposableHandle, Incomplete {

    /**
     * A job whose state is only this node thus reads as active with no list.
     */
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null

    override fun dispose() {
        val jobImpl = job as JobImpl
        while (true) {
            when (val state = jobImpl.state) {
                is JobDisposableNode<*> -> {
                    // Only this node is installed: reset the job to its empty state.
                    if (state !== this) return
                    // A lost compare-and-set means the state changed, so the outer loop rereads
                    // it.
                    if (JobImpl.stateUpdater.compareAndSet(jobImpl, state, jobSupportEmptyState)) return
                }
                is Incomplete -> {
                    if (state.list != null) {
                        // remove this node from the job list
                        while (true) {
                            val next = this.next
                            // A RemovedRef or self-link means this node is already removed or
                            // unlinked.
                            if (next is RemovedRef) return
                            if (next === this) return
                            val node = next as LockFreeNode
                            val removed = node._removedRef as RemovedRef?
                                ?: RemovedRef(node).also { LockFreeNode.removedRefUpdater.lazySet(node, it) }
                            // Replacing next with the successor's RemovedRef marks this node
                            // removed; on a lost race the loop rereads next.
                            if (LockFreeNode.nextUpdater.compareAndSet(this, next, removed)) {
                                node.correctPrev(null)
                                break
                            }
                        }
                    }
                    return
                }
                else -> { // completed job
                    return
                }
            }
        }
    }
}
