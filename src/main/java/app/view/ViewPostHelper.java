package app.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * The paged lists' "load the next page" hook: the action runs whenever the list is scrolled, or
 * laid out anew, with its last row in view. The lists drop these listeners while a "load failed"
 * row shows (clearOnScrollListeners) and add the hook again once it is gone; the presenters'
 * paginators ignore a request while a page is loading or after the last page.
 */
public final class ViewPostHelper {

    private ViewPostHelper() {
    }

    public static void setOnScrolledToEndListener(RecyclerView recyclerView, Function0<?> onEndReached) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (!(manager instanceof LinearLayoutManager)) {
                    return;
                }
                int count = manager.getItemCount();
                // RecyclerView also reports a scroll of 0, 0 after a layout that changes the
                // visible rows, so a first page too short to scroll still asks for the next one.
                if (count > 0 && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == count - 1) {
                    onEndReached.invoke();
                }
            }
        });
    }

    // The names the screens call the same hook by.
    public static void addLoadMoreListener(RecyclerView recyclerView, Function0<?> onEndReached) {
        setOnScrolledToEndListener(recyclerView, onEndReached);
    }

    public static void doOnGlobalLayout(RecyclerView recyclerView, Function0<?> onEndReached) {
        setOnScrolledToEndListener(recyclerView, onEndReached);
    }

    public static void postWhenLaidOut(RecyclerView recyclerView, Function0<?> onEndReached) {
        setOnScrolledToEndListener(recyclerView, onEndReached);
    }

    public static void afterViewMeasured(RecyclerView recyclerView, Function0<?> onEndReached) {
        setOnScrolledToEndListener(recyclerView, onEndReached);
    }

    public static void post(RecyclerView recyclerView, Function0<?> onEndReached) {
        setOnScrolledToEndListener(recyclerView, onEndReached);
    }
}
