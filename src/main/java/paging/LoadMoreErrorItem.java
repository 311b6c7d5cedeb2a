package paging;

/**
 * The name the workspace list uses for the load-failed row: an ErrorItem.
 */
public final class LoadMoreErrorItem extends ErrorItem {
}
