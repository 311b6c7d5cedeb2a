/*
 * Exposes the open helper that a wrapping object forwards its work to.
 */
package app.bitbucket.adapter;

import app.db.support.SupportOpenHelper;

public interface DatabaseHolder {
    SupportOpenHelper getDelegate();
}
