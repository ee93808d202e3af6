package zj.health.patient.ui;

/**
 * Loads a list page by page. request (also named load) fetches the first page, requestNext (also
 * named loadMore) the next one; an implementation gives one name of each pair.
 */
public interface ListPagerRequestListener {

    boolean hasMore();

    default void request() {
        load();
    }

    default void load() {
        request();
    }

    default void requestNext() {
        loadMore();
    }

    default void loadMore() {
        requestNext();
    }

    default void reset() {
    }

    default int getPageIndex() {
        return -1;
    }

    default int getPageCount() {
        return -1;
    }
}
