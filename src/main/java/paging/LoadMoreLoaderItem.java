package paging;

/**
 * The name the workspace list uses for the loading row: a FooterItem.
 */
public final class LoadMoreLoaderItem extends FooterItem {
}
