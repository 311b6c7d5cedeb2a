package app.browse.adapter;

/**
 * The ".." row at the top of a folder's listing: a tap goes up to the parent folder.
 */
public final class BackItem {
}
