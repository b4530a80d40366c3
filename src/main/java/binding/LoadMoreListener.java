/*
 * Calls loadMore when a downward scroll leaves the last row visible. The list must use a
 * LinearLayoutManager, since any other layout manager makes the cast throw ClassCastException.
 */
package binding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for the next page when the list is scrolled down to its last row.
 */
public final class LoadMoreListener extends RecyclerView.OnScrollListener {
    public final Function0<Unit> loadMore;

    public LoadMoreListener(Function0<Unit> loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A dy of 0 or less is skipped, so upward scrolls never load. With 20 rows, position 19
        // showing matches 20 - 1, and each further downward scroll event there calls loadMore
        // again.
        if (dy > 0 && layoutManager != null
                && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            loadMore.invoke();
        }
    }
}
